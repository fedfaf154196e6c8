package unnamed;

/**
 * Notes that it was told to execute.
 */
public class FallbackTask {
    public boolean executed;

    public void execute() {
        executed = true;
    }
}
