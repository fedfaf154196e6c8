package unnamed;

/**
 * Notes that it was told to pause or open.
 */
public class TabFragment {
    public boolean paused;
    public boolean open;
    public int selected;

    public void onPause() {
        paused = true;
    }

    public void open() {
        open = true;
    }

    public void select(int selected) {
        this.selected = selected;
    }
}
