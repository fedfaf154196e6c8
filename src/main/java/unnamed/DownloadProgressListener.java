/*
 * Shows progress while downloading the file list; the coordinate sender given to the constructor
 * is not kept.
 */
package unnamed;

public class DownloadProgressListener extends FileTaskBase {
	public DownloadProgressListener(final CoordinateSender cs) {
	}

	@Override
	public void onProgress(long done, long toDl, long total) {
		// A total below 1 is treated as unknown, so only the downloaded byte count is shown
		// instead of a percentage.
		if (total < 1) {
			StringBuilder s = StringHelper.newBuilder("Downloading new file list\n[");
			s.append(DigestHolder.formatSize(done))
				.append("]")
				.append(" bytes");

			final HotkeyBar panels = AppContext.ui.panels;
			if (panels != null) {
				String msg = s.toString();
				panels.showShortMessage(msg, -1);
			}
		}
		else {

			// Here total is at least 1, so it is always the divisor; for example, done 512 and
			// total 2048 give 25.
			int percentage = (int) ((done * 100L) / (total != 0 ? total : -1));
			final HotkeyBar hotkeyBar = AppContext.ui.panels;
			if (hotkeyBar != null) {
				hotkeyBar.showDesc("Downloading new file list", percentage, null, -1);
			}
		}
	}
}
