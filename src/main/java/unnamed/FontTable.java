package unnamed;

/**
 * The root table of emoji metadata; field 6 is the list of emoji entries.
 */
public class FontTable extends TableReader {

    /** Number of emoji entries in the list, or 0 when the list is absent. */
    public int getCodepointCount() {
        int o = offset(6);
        if (o == 0) {
            return 0;
        }
        int vector = o + pos;
        return buffer.getInt(vector + buffer.getInt(vector));
    }
}
