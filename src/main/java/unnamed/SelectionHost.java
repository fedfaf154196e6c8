package unnamed;

/**
 * A screen with a selection spinner and the popup that shows what was chosen.
 */
public class SelectionHost {
    public PopupContentView popup;
}
