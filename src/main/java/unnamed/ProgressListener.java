package unnamed;

/**
 * Told how far a download has got.
 */
public interface ProgressListener {
    void onProgress(long downloaded, int thisBatch, long totalExpected);
}
