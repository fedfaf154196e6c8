package unnamed;

/**
 * Holds the slot last selected.
 */
public class SlotSelector {
    public int selected;

    public void select(int selected) {
        this.selected = selected;
    }
}
