package unnamed;

public interface RunnableExecutor {
    /**
     * Runs the given task; timing and thread depend on the implementation.
     */
    void execute(Runnable task);
}
