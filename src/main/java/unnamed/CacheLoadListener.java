/*
 * Shows a "Caching robe_db..." description on the current activity's hotkey bar each time progress
 * is reported, passing along only the eta value.
 */
package unnamed;

public class CacheLoadListener extends ProgressReporter {
    public CacheLoadListener(PrefixStore prefixStore, boolean isASCII) {
    }

    @Override
    public void onProgress(long progress, long max, int eta) {
        HotkeyBar hotkeys = AppContext.activity.hotkeys;
        if (hotkeys == null) {
            AlphaHandler alphaHandler = new AlphaHandler();
            alphaHandler.jumpToCurrentState();
            return;
        }
        // Only eta is forwarded, as the second argument; progress and max are not shown.
        hotkeys.showDesc("Caching robe_db...", eta, null, -1);
    }
}
