package unnamed;

/**
 * Notes that it was told to unload.
 */
public class ItemLoader {
    public boolean unloaded;

    public void unload() {
        unloaded = true;
    }
}
