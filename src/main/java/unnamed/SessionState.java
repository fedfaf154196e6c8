package unnamed;

/**
 * Notes that it was told to init.
 */
public class SessionState {
    public boolean initialised;

    public void init() {
        initialised = true;
    }
}
