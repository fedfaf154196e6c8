package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class AlertHelper {
    public int calls;
    public Object[] last;

    public void alert() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void dismiss() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void fail() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void fail(byte[] p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void hide() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void show() {
        this.calls++;
        this.last = new Object[]{};
    }
}
