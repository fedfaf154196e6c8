package unnamed;

/**
 * Notes that it was told to update.
 */
public class FilterUpdateGuard {
    public boolean updated;

    public void update() {
        updated = true;
    }
}
