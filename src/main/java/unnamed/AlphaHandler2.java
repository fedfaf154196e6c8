package unnamed;

/**
 * Has no state of its own to change.
 */
public class AlphaHandler2 {
    public int[] state;

    public boolean isStateful() {
        return false;
    }

    public boolean onStateChange(int[] state) {
        this.state = state;
        return false;
    }
}
