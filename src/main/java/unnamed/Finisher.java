package unnamed;

import android.app.Activity;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class Finisher {
    public int calls;
    public Object[] last;

    public void fail() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void finish() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void onActivityPostStarted(Activity p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void onActivityStarted(Activity p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
