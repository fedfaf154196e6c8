package unnamed;

/**
 * The action of a bitmap entry that comes from an overhead box: a click on the box sends the
 * request for the unit the box floats over (ReloadTask).
 */
public class OverheadSource extends ReloadTask {
    public OverheadSource(OverheadBox box) {
        super(box);
    }
}
