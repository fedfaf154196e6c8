/*
 * Turns download progress callbacks into a speed estimate and a status message on the hotkey bar.
 * Each call first updates the speed sample, which persists in speedKb between calls, then shifts
 * the count by offset and uses totalBytes as the total. An index below 1 shows only the byte count
 * with progress -1; otherwise it shows count/total and a percentage.
 */
package unnamed;

public class DownloadProgressListener3 extends FileTaskBase {

    public long lastTime = 0;
    public long lastBytes = 0;
    public long speedKb = 0;
    public long offset;
    public long totalBytes;

    @Override public void onProgress(long downloaded, long total, long index) {
        // The first call, or a count that went backwards, only resets the baseline, and speedKb
        // keeps its last value.
        if (lastTime == 0 || downloaded < lastBytes) {
            lastBytes = downloaded;
            lastTime = System.currentTimeMillis();
        } else {
            long deltaTime = System.currentTimeMillis() - lastTime;
            // Speed is recomputed once at least 3 seconds have passed; calls in between reuse the
            // last value.
            if (deltaTime >= 3000) {
                long deltaBytes = downloaded - lastBytes;
                // For example, 6,144,000 bytes over 3000 ms gives 2,048,000 B/s, which is 2000
                // KB/s, and the branch below shows it as "2.0 MBytes/s".
                speedKb = (deltaBytes * 1000) / deltaTime / 1024;
                lastTime = System.currentTimeMillis();
                lastBytes = downloaded;
            }
        }

        String speedStr;
        if (speedKb >= 1024) {
            speedStr = String.format("%.1f MBytes/s", speedKb / 1024f);
        } else {
            speedStr = new StringBuilder()
                    .append(speedKb)
                    .append(" Kbytes/s").toString();
        }

        ActivityHelper activity = AppContext.activity;
        if (activity == null) return;
        HotkeyBar bar = activity.hotkeyBar;
        if (bar == null) return;

        // The bar shows downloaded plus offset against totalBytes; the total passed in is not
        // used.
        downloaded += offset;
        total = totalBytes;

        if (index < 1) {
            String message =
                  "Downloading full game client\n" + speedStr + "\n"
                + "[" + DigestHolder.format(downloaded) + "] bytes";
            bar.showShortMessage(message, -1);
        } else {
            String message =
                  "Downloading full game client\n" + speedStr + "\n"
                + DigestHolder.format(downloaded) + "/"
                + DigestHolder.format(total);
            // Requires a nonzero totalBytes; for example, 50 MB of 200 MB gives 25.
            int progress = (int) (downloaded * 100L / total);
            bar.showShortMessage(message, progress);
        }
    }

    public DownloadProgressListener3(ClientDownloader downloader) {}
}
