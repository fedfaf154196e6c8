package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class TransformGroup {
    public int calls;
    public Object[] last;

    public int getPivotY() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getScaleY() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getTranslateX() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public void setPivotY(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setRotation(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setScaleX(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setState(int[] p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setTranslateY(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
