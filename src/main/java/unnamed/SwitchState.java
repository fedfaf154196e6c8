package unnamed;

/**
 * Holds its enabled flag.
 */
public class SwitchState {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
