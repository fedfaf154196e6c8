package unnamed;

/** TODO */
public class HandlerTask {
    public HandlerTask(ActivityHelper p0, PlaybackCallback p1) {
    }

    public HandlerTask() {
    }

}
