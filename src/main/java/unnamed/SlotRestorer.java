package unnamed;

/**
 * Notes that it was told to restore.
 */
public class SlotRestorer {
    public boolean restored;

    public void restore() {
        restored = true;
    }
}
