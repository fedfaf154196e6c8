package unnamed;

/**
 * The updater of type RESOURCE: copies the entry's archive and list from the application's own
 * assets into the data folder, keeping files already there. A file the assets lack goes to the
 * fallback.
 */
public class ResourceNamedFilter extends Updater {

    public ResourceNamedFilter(String dataDir, NullFallbackY fallback) {
        super(dataDir, fallback);
    }

    @Override
    public void process(ServerEntry2 entry) {
        for (String name : new String[]{entry.grf, entry.inf}) {
            if (name == null || name.length() == 0) continue;
            try {
                AssetSource.fetchAsset(dataDir, name, false, 3, null);
            } catch (ResourceNotFoundException e) {
                fallback.missing(name);
            }
        }
    }
}
