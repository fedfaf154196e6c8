package unnamed;

/**
 * A view with rows of which one is selected.
 */
public class SelectionView {
    public int selected = -1;

    public void select(int index) {
        selected = index;
    }
}
