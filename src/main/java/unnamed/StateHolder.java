package unnamed;

/**
 * Keeps the ButtonListener given at construction, and it never changes.
 */
public class StateHolder extends ActionItem {

    public final ButtonListener buttonListener;


    public StateHolder(ButtonListener buttonListener) {
        super();
        this.buttonListener = buttonListener;
    }

    public StateHolder() {
        this(null);
    }

    /** Starts the item over with a fresh, empty state. */
    public void refresh() {
        state = new ActionItemState();
    }

}
