package unnamed;

/**
 * Notes that it was told to fail or init.
 */
public class HelperN {
    public boolean failed;
    public boolean initialised;

    public void fail() {
        failed = true;
    }

    public void init() {
        initialised = true;
    }
}
