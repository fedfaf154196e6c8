package unnamed;

/**
 * Notes that it was told to show.
 */
public class PopupWindowHost {
    public boolean shown;

    public void show() {
        shown = true;
    }
}
