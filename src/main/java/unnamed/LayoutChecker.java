package unnamed;

/**
 * Counts the layout checks made.
 */
public class LayoutChecker {
    public int checks;

    public boolean verify() {
        checks++;
        return true;
    }
}
