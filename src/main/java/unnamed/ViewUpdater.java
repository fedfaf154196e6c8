package unnamed;

/**
 * Subclasses put their work in update; this class holds no state.
 */
public abstract class ViewUpdater {
    public abstract void update();

    public ViewUpdater() {
    }
}
