package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class NullFallbackY {
    public int calls;
    public Object[] last;

    public void create() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void handle() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void setFade(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
