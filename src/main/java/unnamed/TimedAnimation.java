/*
 * Animation point on the stage's default timer with a fixed (0, 17) offset. Its mode is the timer
 * id minus one, and its duration is 50 times its base duration.
 */
package unnamed;

public class TimedAnimation extends TrackedPoint {

    public static final OffsetPoint DEFAULT_OFFSET = new OffsetPoint(0, 17);

    public TimedAnimation(AudioHandler player, int timerId) {
        super(player, GameContext.stage.animations.timers.defaultTimer, DEFAULT_OFFSET);

        if (timerId == 0) {
            // A zero id is rejected with a NullPointerException.
            throw null;
        }

        this.setMode(timerId + -1);
        this.duration = 50L * this.baseDuration();
    }

}
