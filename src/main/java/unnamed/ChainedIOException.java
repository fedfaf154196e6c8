package unnamed;

/** TODO */
public class ChainedIOException {
    public ChainedIOException(String p0) {
    }

    public ChainedIOException() {
    }

}
