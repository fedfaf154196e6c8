package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class PaintHelper {
    public int calls;
    public Object[] last;

    public void applyState(int[] p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void fill(int[] p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public int getColorFilter() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getFillAlpha() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getStrokeAlpha() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getStrokeColor() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getStrokeWidth() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getTrimPathEnd() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getTrimPathOffset() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getTrimPathStart() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public void paint() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void setColors(int[] p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setFillAlpha(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setFillColor(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setStrokeAlpha(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setStrokeColor(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setStrokeWidth(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setTrimPathEnd(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setTrimPathOffset(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setTrimPathStart(float p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
