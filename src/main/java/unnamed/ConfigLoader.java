package unnamed;

/**
 * Notes that it was told to load.
 */
public class ConfigLoader {
    public boolean loaded;

    public void load() {
        loaded = true;
    }
}
