package unnamed;

/**
 * The kinds of patch server a client config names, as codes 1 to 4: 1 a server-named file
 * filter, 2 and 3 a patch list read over http or ftp, 4 a resource-named file filter.
 */
public class SoundManager2 {

    /** Every type code, in order. */
    public static int[] getTypes() {
        return StringHelper.valuesOf(4);
    }

    /** The name a config gives the type; any other code gives null. */
    public static String getTypeName(int type) {
        switch (type) {
            case 1:
                return "SERVER";
            case 2:
                return "HTTP";
            case 3:
                return "FTP";
            case 4:
                return "RESOURCE";
            default:
                return null;
        }
    }
}
