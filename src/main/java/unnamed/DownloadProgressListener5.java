/*
 * Reports download progress for one background-music track out of 172 to the main UI: a label with
 * the track's position, an overall percentage, the current file's byte counts and its own
 * percentage.
 */
package unnamed;

public class DownloadProgressListener5 extends FileTaskBase {
    public final int index;

    public DownloadProgressListener5(CoordinateSender coordinateSender, int i) {
        super();
        this.index = i;
    }

    @Override
    public void onProgress(long downloaded, long extra, long total) {
        MainUiState mainState = GameContext.activity.mainState;
        String str = StringHelper.start("Downloading background music [").append(this.index + 1).append("/").append(172).append("]").toString();
        // The overall percentage uses the zero-based index, so track 1 shows 0 and index 86 shows
        // 50, while the label shows index + 1.
        int index = ((this.index * 100) / 172);
        int percentTotal = (int) ((downloaded * 100) / total);
        mainState.showDesc(str, index, new StringBuilder().append(DigestHolder.format(downloaded)).append("/").append(DigestHolder.format(total)).toString(), percentTotal);
    }
}
