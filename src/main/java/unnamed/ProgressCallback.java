package unnamed;

/**
 * Told how far an extraction has got: bytes done out of the archive's packed total.
 */
public interface ProgressCallback {
    void update(long done, long total);
}
