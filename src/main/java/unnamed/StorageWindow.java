package unnamed;

/**
 * The storage window's state: whether it is open and the tab whose items changed last, which it
 * draws again.
 */
public class StorageWindow {
    public boolean showing;
    public int tab;
    public int refreshCount;

    public boolean isShowing() {
        return this.showing;
    }

    public void open() {
        this.showing = true;
    }

    public void close() {
        this.showing = false;
    }

    /** Redraws a tab's items. */
    public void refresh(int tab) {
        this.tab = tab;
        this.refreshCount++;
    }
}
