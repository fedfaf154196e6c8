package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class AlphaHelper2 {
    public int calls;
    public Object[] last;

    public int getAlpha() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getChangingConfigurations() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getColorFilter() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getConstantState() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getIntrinsicHeight() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getIntrinsicWidth() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public int getOpacity() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls;
    }

    public boolean isAutoMirrored() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls > 0;
    }

    public boolean isRunning() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls > 0;
    }

    public boolean isStateful() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls > 0;
    }

    public void mutate() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void onLevelChange(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void onStateChange(int[] p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setAlpha(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setAutoMirrored(boolean p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setTint(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setVisible(boolean p0, boolean p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void start() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void stop() {
        this.calls++;
        this.last = new Object[]{};
    }
}
