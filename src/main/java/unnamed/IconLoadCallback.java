package unnamed;

/**
 * Runs when an overhead box's icon has loaded: the box is measured again, so its size takes the
 * icon in.
 */
public class IconLoadCallback extends RunnableTask {
    public final OverheadBox box;

    public IconLoadCallback(OverheadBox box) {
        super(null);
        this.box = box;
    }

    @Override
    public void run() {
        this.box.root.measure(0, 0);
        this.box.size = new OffsetPoint(this.box.root.getMeasuredWidth(), this.box.root.getMeasuredHeight());
    }
}
