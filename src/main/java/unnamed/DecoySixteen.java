package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class DecoySixteen {
    public int calls;
    public Object[] last;
    /** The pager of the tabbed item window and the mode of the tab it shows (PagerPageListener). */
    public androidx.viewpager.widget.ViewPager pager;
    public int current;

    public void adjust(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void advance(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void apply(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void bind(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void close() {
        this.calls++;
        this.last = new Object[]{};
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
        this.calls++;
        this.last = new Object[]{};
    }

    public void get(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public boolean isShowing() {
        this.calls++;
        this.last = new Object[]{};
        return this.calls > 0;
    }

    public void layout() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void process(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void refresh() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void refreshTab(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void remove(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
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

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void resolve(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void run() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void select(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void setDisplayMode(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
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

    public void setVisibility(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void touch() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void updateCount(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void useSlot(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
