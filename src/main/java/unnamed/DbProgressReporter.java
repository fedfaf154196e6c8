package unnamed;

/**
 * Shows how far the remote file list has been read into the file database, as a share of the
 * bar from 0 to 100 with the text "Importing file list".
 */
public class DbProgressReporter extends ProgressReporter {
    public final PrefixStore store;

    public DbProgressReporter(PrefixStore store, boolean reportOnChange) {
        this.store = store;
        this.reportOnChange = reportOnChange;
    }

    @Override
    public void onProgress(long current, long max, int percent) {
        HotkeyBar hb = App.ui.hotkeyBar;
        if (hb == null) return;
        hb.showDesc("Importing file list", percent, null, -1);
    }
}
