/*
 * Progress callback that puts a fixed caching message and the total size on the hotkey bar when
 * there is one.
 */
package unnamed;

public class RobeDbCacheTask extends ProgressReporter {
	
	public RobeDbCacheTask(PrefixStore robe, boolean initUrls) {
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
