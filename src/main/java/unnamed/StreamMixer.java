package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class StreamMixer {
    public int calls;
    public Object[] last;

    public void close(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
