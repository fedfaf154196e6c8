package unnamed;

import android.widget.RelativeLayout;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class Slot2 {
    public int calls;
    public Object[] last;

    public void bind(RelativeLayout p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void report() {
        this.calls++;
        this.last = new Object[]{};
    }
}
