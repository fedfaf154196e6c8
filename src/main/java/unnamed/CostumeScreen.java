package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class CostumeScreen {
    public int calls;
    public Object[] last;
    /** The window's switch buttons and title, and whether it shows the costumes (else the equipment). */
    public android.view.View costumeButton, equipButton;
    public android.widget.TextView titleText;
    public boolean costumeMode;

    public void apply(ItemType p0, ItemStack p1, int p2) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2};
    }

    public void check() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void clear() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void close() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void detach() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void equip(ItemType p0, Object p1, int p2) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2};
    }

    public void equip(ItemType p0, ItemStack p1, int p2) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2};
    }

    public void fail() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void handle() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void redraw() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void refresh() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void refreshCostumes() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reject() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void report() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void run() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void show() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void wipe() {
        this.calls++;
        this.last = new Object[]{};
    }
}
