package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class AmountPopup {
    public int calls;
    public Object[] last;

    public AmountPopup(Object p0, boolean p1, Object p2, Object p3) {
        this.last = new Object[]{p0, p1, p2, p3};
    }

    public AmountPopup(Object p0, boolean p1, String p2, Object p3) {
        this.last = new Object[]{p0, p1, p2, p3};
    }

    public AmountPopup(Object p0, boolean p1, String p2, PageJumpClickListener p3) {
        this.last = new Object[]{p0, p1, p2, p3};
    }

    public AmountPopup(String p0, boolean p1, Object p2, Object p3) {
        this.last = new Object[]{p0, p1, p2, p3};
    }

    public AmountPopup(String p0, boolean p1, String p2, Object p3) {
        this.last = new Object[]{p0, p1, p2, p3};
    }

    public int getText() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public void show() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void show(boolean p0, boolean p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public AmountPopup() {
    }
}
