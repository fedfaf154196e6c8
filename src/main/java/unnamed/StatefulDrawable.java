package unnamed;

/**
 * Tracks whether its drawing state is current.
 */
public class StatefulDrawable {
    public boolean stateValid = true;

    public void jumpToCurrentState() {
        stateValid = true;
    }

    public void invalidateState() {
        stateValid = false;
    }
}
