/*
 * Progress callback that puts a fixed caching message and the total size on the hotkey bar, if
 * there is one.
 */
package unnamed;

public class DbCacheTask extends ProgressReporter {
	
	public DbCacheTask(PrefixStore robe, boolean initUrls) {
	}
	
	@Override
	public void onProgress(long total, long progress, int totalsize) {
		HotkeyBar bar = AppContext.ui.hotkeyBar;
		if (bar == null) {
			return;
		}
		bar.showDesc("Caching robe_db...", totalsize, null, -1);
	}
	
	
}
