package unnamed;

import android.widget.Toast;

import java.io.File;

/**
 * Applies a client-data directory chosen in the settings: the directory is created, becomes the
 * data path under every name it is read by, and is stored. A directory that waits for the storage
 * permission is kept in pendingFile.
 */
public class SettingsFragment {
    public File pendingFile;

    public void apply(File dir) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Toast.makeText(AppContext.activity, "Failed to create " + dir.getAbsolutePath(), Toast.LENGTH_LONG).show();
            return;
        }
        GlobalConfig.setDataPath(dir.getAbsolutePath());
        PrefixStore store = AppContext.prefixStore;
        if (store != null) {
            store.put(GlobalConfig.DATA_PATH_KEY, 0, GlobalConfig.dataPath);
        }
        Toast.makeText(AppContext.activity, "Client directory: " + GlobalConfig.dataPath, Toast.LENGTH_LONG).show();
    }
}
