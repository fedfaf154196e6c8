package unnamed;

/**
 * Subclasses put their work in update; this class holds no state. Showing, opening, hiding and
 * running (closing from the back key) bring the view up to date unless a subclass does more.
 */
public abstract class ViewUpdater {
    public abstract void update();

    public ViewUpdater() {
    }

    public void show() {
        update();
    }

    public void open() {
        show();
    }

    public void hide() {
        update();
    }

    public void run() {
        hide();
    }

    public void dismiss() {
        hide();
    }
}
