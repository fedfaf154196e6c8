package unnamed;

/**
 * An action that runs from a start to an end time, told how far it has got.
 */
public class TimedAction {
    public long startTime;
    public long endTime;
    public int elapsed;
    public int total;
    public boolean released;

    public TimedAction(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void advance(int elapsed, int total) {
        this.elapsed = elapsed;
        this.total = total;
    }

    public void release() {
        released = true;
    }
}
