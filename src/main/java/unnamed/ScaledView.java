package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ScaledView {
    public int calls;
    public Object[] last;

    public int getScaleY() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public void setScaleX(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
