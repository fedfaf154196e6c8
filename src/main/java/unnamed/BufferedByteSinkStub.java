package unnamed;

/**
 * Notes that it was told to report null.
 */
public class BufferedByteSinkStub {
    public boolean nullReported;

    public void reportNull() {
        nullReported = true;
    }
}
