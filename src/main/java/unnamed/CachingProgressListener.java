package unnamed;

/**
 * A simple progress reporter that displays progress along with descriptive text about what's going on.
 */
public class CachingProgressListener extends ProgressReporter {

    public CachingProgressListener(final PrefixStore settings, boolean retry) {
    }

    @Override
    public void onProgress(long current, long max, int speed) {
        HotkeyBar hb = App.ui.hotkeyBar;
        // This maps progress onto 20..100, e.g. current 50 of max 100 gives 60. max must be
        // nonzero, or the long division throws.
        final int percentage = 20 + (int)(80*current/max);
        if(hb == null) {
            new AlphaHelper().setRootAlpha(-8);
            return;
        }
        hb.showDesc("Caching file list",
            percentage, null, -1);
    }
}
