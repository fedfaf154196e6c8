package unnamed;

/**
 * Notes that it was told to reload.
 */
public class ProcessingSpec {
    public boolean reloaded;

    public void reload() {
        reloaded = true;
    }
}
