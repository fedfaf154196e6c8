package unnamed;

/**
 * Notes that it was told to detach.
 */
public class OverlayHost {
    public boolean detached;

    public void detach() {
        detached = true;
    }
}
