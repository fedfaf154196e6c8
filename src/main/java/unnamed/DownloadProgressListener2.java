/*
 * Turns download progress callbacks into a status message on the given task, showing the file
 * position, percent done, sizes and a transfer speed. Bytes pile up in a sample until at least one
 * second has passed, then a rate is worked out and the sample starts again. Totals and the current
 * file come from shared DownloadState fields, not from the callback's last argument. The message
 * is rebuilt only every 300 ms or when the percent changes.
 */
package unnamed;

import java.net.URL;

public class DownloadProgressListener2 implements ProgressListener {
    public FileTaskBase task;
    // start time of the current speed sample
    public long bytesSinceSample = 0;
    /**
     * Last worked-out rate, kept and shown again until the next sample ends.
     */
    public long speedKbps = 0;
    public long sampleBytes = 0;
    public long lastReportMillis = System.currentTimeMillis();
    public long lastPercent = 0;

    @Override
    public void onProgress(long downloaded, int thisBatch, long totalExpected) {
        long shownSpeed = 0;
        // Returning here stops the percent division from dividing by zero, and this batch is not
        // counted.
        if (DownloadState.totalBytes == 0) {return;}
        sampleBytes += thisBatch;
        // The first call only stamps the start time, so it shows a speed of 0.
        if (bytesSinceSample == 0) {
            bytesSinceSample = System.currentTimeMillis();
        } else if (bytesSinceSample != System.currentTimeMillis()) {
            long elapsed = System.currentTimeMillis() - bytesSinceSample;
            if (elapsed >= 1000) {
                // Example: 2,048,000 bytes over 2000 ms gives (2000 * 1000) / 2000 = 1000.
                speedKbps = ((sampleBytes / 1024) * 1000) / elapsed;
                bytesSinceSample = System.currentTimeMillis();
                sampleBytes = 0;
            }
            shownSpeed = speedKbps;
        }
        // Whole-number percent, so 999 of 1000 bytes shows as 99.
        long percent = (100 * downloaded) / DownloadState.totalBytes;
        // Updates at most about every 300 ms unless the percent has changed.
        if ((lastReportMillis < System.currentTimeMillis() - 300) || percent != lastPercent) {
            lastReportMillis = System.currentTimeMillis();
            lastPercent = percent;
            if (task != null) {
                StringBuilder builder = StringHelper.create("Downloading update\n[");
                int fileNumber = DownloadState.currentIndex + 1;
                builder.append(fileNumber).append("/");
                int fileCount = DownloadState.totalFiles;
                builder.append(fileCount).append("] ");
                URL lastFileURL = DownloadState.url;
                String fileName = lastFileURL.getFile();
                builder.append(fileName).append(":\n").append(percent).append("% " + "(");
                String downloadedFormatted = DigestHolder.formatSize(downloaded);
                builder.append(downloadedFormatted).append("/");
                String totalFormatted = DigestHolder.formatSize(DownloadState.totalBytes);
                builder.append(totalFormatted).append(")\n");
                builder.append(shownSpeed);
                builder.append(" KBytes/s");
                String message = builder.toString();
                task.setMessage(message);
            }
        }
    }

    public DownloadProgressListener2(FileTaskBase task) {
        this.task = task;
    }
}
