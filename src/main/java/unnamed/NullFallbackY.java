package unnamed;

import java.util.ArrayList;

/**
 * What the updaters fall back on when a file cannot be had: the names are kept and handle()
 * writes them to the log, so the run goes on with the data already in the folder.
 */
public class NullFallbackY {
    public final ArrayList<String> missingNames = new ArrayList<String>();
    public float fade;

    public static NullFallbackY create() {
        return new NullFallbackY();
    }

    public void missing(String name) {
        missingNames.add(name);
    }

    public void handle() {
        for (String name : missingNames) {
            DebugLog2.log("Update file not available: " + name);
        }
    }

    public void reset() {
        missingNames.clear();
    }

    public void setFade(float fade) {
        this.fade = fade;
    }
}
