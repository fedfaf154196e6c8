package unnamed;

/**
 * One updater of the client data, as the config's updater entries name them: it brings the
 * entry's archive (grf) and its list (inf) into the data folder from where its type says.
 */
public abstract class Updater {
    public final String dataDir;
    public final NullFallbackY fallback;

    public Updater(String dataDir, NullFallbackY fallback) {
        this.dataDir = dataDir;
        this.fallback = fallback;
    }

    public abstract void process(ServerEntry2 entry);
}
