package unnamed;

/**
 * Runs game work off the calling thread, in the order it was handed in (SerialExecutor).
 */
public interface GameExecutor {
    void execute(Runnable task);
}
