package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ImageLoadHolder implements Runnable {
    public int calls;
    public Object[] last;

    @Override
    public void run() {
        this.calls++;
    }

    public ImageLoadHolder(ActionItem2 p0, int p1, ImageKey p2) {
        this.last = new Object[]{p0, p1, p2};
    }

    public ImageLoadHolder() {
    }
}
