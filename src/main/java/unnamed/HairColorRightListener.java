package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class HairColorRightListener {
    public int calls;
    public Object[] last;

    public HairColorRightListener(ActionItem2 p0, AnimationHelper p1) {
        this.last = new Object[]{p0, p1};
    }

    public HairColorRightListener() {
    }
}
