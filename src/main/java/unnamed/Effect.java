package unnamed;

/**
 * A number shown rising over a unit on the map (the damage of a hit, the amount of a heal): the
 * value, the unit it floats over, when it starts, its style (1 one hit, 4 a hit counted four
 * times) and whether it follows another hit. The game loop drops it once its time is over.
 */
public class Effect {
    /** How long a number stays on screen, in milliseconds. */
    public static final long DURATION = 1500L;

    public int value;
    public MapActorView target;
    public long startTime;
    public int style;
    public boolean chained;

    public Effect(int value, MapActorView target, long startTime, int style, boolean chained) {
        this.value = value;
        this.target = target;
        this.startTime = startTime;
        this.style = style;
        this.chained = chained;
    }

    /** True once the number has been shown for its whole time at the given clock. */
    public boolean isFinished(long now) {
        return now - this.startTime > DURATION;
    }
}
