package unnamed;

/**
 * Notes whether its task is running, when it was last touched and whether it was flushed.
 */
public class TaskRunner {
    public boolean running;
    public boolean flushed;
    public long touchedAt;

    public void flush() {
        flushed = true;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void touch() {
        touchedAt = System.currentTimeMillis();
    }
}
