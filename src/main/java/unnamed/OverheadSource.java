package unnamed;

/**
 * The source of a bitmap entry that comes from an overhead box.
 */
public class OverheadSource {
    public final OverheadBox box;

    public OverheadSource(OverheadBox box) {
        this.box = box;
    }
}
