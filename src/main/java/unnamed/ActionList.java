package unnamed;

/**
 * The actions a menu offers, in order.
 */
public class ActionList {
    public ActionItem[] items = new ActionItem[0];
}
