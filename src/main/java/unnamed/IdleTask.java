package unnamed;

/**
 * Notes that it was told to execute or run.
 */
public class IdleTask {
    public boolean executed;
    public boolean ran;

    public void execute() {
        executed = true;
    }

    public void run() {
        ran = true;
    }
}
