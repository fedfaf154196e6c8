package unnamed;

/**
 * Receives the result of a background load once it is done.
 */
public interface ResultCallback {
    void onResult(Object result);
}
