package unnamed;

/**
 * Holds a popup's list for the task that hides its selection.
 */
public class ListContainer {
    public final PopupContentView popup;

    public ListContainer(PopupContentView popup) {
        this.popup = popup;
    }
}
