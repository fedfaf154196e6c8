/*
 * Maps a read's percent onto a progress value shown through the hotkey bar. The counts and
 * centered fields are single-element arrays read on each callback, so a caller can update them
 * between reads.
 */
package unnamed;

public class ResourceReadProgress extends ProgressReporter {
	public final int[] counts;
	public final double unitSize;
	public final boolean[] centered;
	public final HotkeyBar hotkeyBar;

	@Override
	public void onProgress(long loaded, long total, int percent) {
		int[] counts = this.counts;
		double unit = this.unitSize;

		// One read covers half a unit, e.g. unit 10, counts[0] 2 and 50% gives 20 + 2.5, plus 5
		// when centered: 27.5, shown as 27.
		double scaled = unit * counts[0] + (percent / 100.0 * unit / 2.0);
		if (this.centered[0]) {
			scaled += unit / 2.0;
		}

		this.hotkeyBar.showDesc("Reading resources", (int) scaled, null, -1);
	}

	// ResourceReadProgress(AssetSource, boolean, int[], double, boolean[], HotkeyBar)
	public ResourceReadProgress(AssetSource assetSource, boolean preview, int[] counts, double unitSize, boolean[] centered, HotkeyBar hotkeyBar) {
		this.counts = counts;
		this.unitSize = unitSize;
		this.centered = centered;
		this.hotkeyBar = hotkeyBar;
	}
}
