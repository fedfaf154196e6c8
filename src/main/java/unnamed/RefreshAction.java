package unnamed;

/**
 * Action that counts how often it was performed.
 */
public class RefreshAction {
    public int performed;

    public void perform() {
        performed++;
    }
}
