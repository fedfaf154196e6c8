package unnamed;

/** TODO */
public class Mp3Entry {
    public Mp3Entry(Mp3FileSection p0, String p1) {
    }

    public Mp3Entry() {
    }

}
