package unnamed;

/**
 * The updater of type SERVER: fetches the entry's archive and list from the update server the
 * config names (remoteBaseUrl, else baseUrl) into the data folder. A file the server lacks goes to
 * the fallback.
 */
public class ServerNamedFilter extends Updater {

    public ServerNamedFilter(String dataDir, NullFallbackY fallback) {
        super(dataDir, fallback);
    }

    @Override
    public void process(ServerEntry2 entry) {
        String base = AppContext.config.remoteBaseUrl != null ? AppContext.config.remoteBaseUrl : AppContext.config.baseUrl;
        if (base == null) return;
        for (String name : new String[]{entry.grf, entry.inf}) {
            if (name == null || name.length() == 0) continue;
            try {
                DownloadState.download(base + "/" + name, new java.io.File(dataDir, name), false, false, 3, null);
            } catch (ResourceNotFoundException e) {
                fallback.missing(name);
            }
        }
    }
}
