package unnamed;

/**
 * A menu whose item list is rebuilt when marked dirty.
 */
public class MenuSlot {
    public boolean dirty;
    public int refreshes;

    public void refresh(boolean structureChanged) {
        if (dirty || structureChanged) {
            refreshes++;
            dirty = false;
        }
    }
}
