package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class Effect {
    public int calls;
    public Object[] last;

    public Effect(int p0, MapActorView p1, long p2, int p3, boolean p4) {
        this.last = new Object[]{p0, p1, p2, p3, p4};
    }

    public boolean isFinished(long p0) {
        this.calls++;
        this.last = new Object[]{p0};
        return this.calls > 0;
    }

    public Effect() {
    }
}
