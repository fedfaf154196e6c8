package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class AutoBuyAdapter {
    public int calls;
    public Object[] last;

    public void dispose() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void setTotal(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void show() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void updateLabels() {
        this.calls++;
        this.last = new Object[]{};
    }
}
