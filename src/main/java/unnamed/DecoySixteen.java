package unnamed;

import com.motroline.andro.R;

/**
 * The tabbed item window as the item, equip and cart handlers reach it (the hub's decoy and
 * itemBar): after an item changed they bring its tabs up to date. Its other calls, made only by
 * junk branches, are kept: how many, and the arguments of the last one.
 */
public class DecoySixteen extends DialogPanel {
    public int calls;
    public Object[] last;
    /** The pager of the tabbed item window and the mode of the tab it shows (PagerPageListener). */
    public androidx.viewpager.widget.ViewPager pager;
    public int current;

    public DecoySixteen() {
        this(R.layout.inventory_pager_item);
    }

    public DecoySixteen(int layout) {
        super(layout);
    }

    public void adjust(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    /** Redraws that tab. */
    public void advance(int p0) {
        refreshTab(p0);
    }

    public void apply(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void configure(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void decoy() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void dispose() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void exit(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void fail(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void flush() {
        refresh();
    }

    public void get(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void layout() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void process(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    /** Redraws the tab (1 usable items, 2 equipment, 3 the others, 4 the cart). */
    public void refreshTab(int p0) {
        refresh();
    }

    /** Shows the item with this id changed. */
    public void remove(int p0) {
        bind(p0);
    }

    public void reportIndex(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void reportNull() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reportSlot(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void resolve(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    /** Shows the item with this id changed. */
    public void select(int p0) {
        bind(p0);
    }

    public void setLevel(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setOffset(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setSize(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void touch() {
        this.calls++;
        this.last = new Object[]{};
    }

    /** Shows the item with this id changed. */
    public void updateCount(int p0) {
        bind(p0);
    }

    public void useSlot(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
