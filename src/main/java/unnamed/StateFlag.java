package unnamed;

/**
 * Holds its active flag.
 */
public class StateFlag {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
