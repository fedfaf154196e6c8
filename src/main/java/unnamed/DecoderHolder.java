package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class DecoderHolder {
    public int calls;
    public Object[] last;

    public void check() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void rewind() {
        this.calls++;
        this.last = new Object[]{};
    }
}
