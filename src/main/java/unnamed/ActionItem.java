package unnamed;

/**
 * A menu item's popup callback and its state.
 */
public class ActionItem {
    public ActionItemState state = new ActionItemState();

    /** State of an action item: the provider of its popup. */
    public static class ActionItemState {
        public PopupProvider popup;
    }
}
