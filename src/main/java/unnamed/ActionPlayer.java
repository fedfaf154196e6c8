package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ActionPlayer {
    public int calls;
    public Object[] last;

    public boolean canPlace(CacheEntry p0, Actor p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
        return this.calls > 0;
    }

    public void play(UnitType p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
