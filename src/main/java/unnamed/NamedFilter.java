package unnamed;

/**
 * An updater that shows its download progress through a task (the download listeners read it).
 */
public abstract class NamedFilter extends Updater {
    public FileTaskBase task;

    public NamedFilter(String dataDir, NullFallbackY fallback) {
        super(dataDir, fallback);
    }
}
