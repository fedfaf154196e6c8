package unnamed;

/**
 * Notes that it was told to open.
 */
public class OverlayScreen {
    public boolean open;

    public void open() {
        open = true;
    }
}
