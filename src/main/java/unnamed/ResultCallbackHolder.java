package unnamed;

/**
 * Receives the result an activity launched for a result sent back.
 */
public interface ResultCallbackHolder {
    void onResult(Object result);
}
