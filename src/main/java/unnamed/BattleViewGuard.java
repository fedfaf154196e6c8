package unnamed;

/**
 * Guard the battle view checks call when a part is missing: it counts its triggers.
 */
public class BattleViewGuard {
    /** What the last call passed, how many calls were made and whether one failed. */
    public int calls;
    public boolean failed;

    public void trigger() {
        this.failed = true;
        this.calls++;
    }
}
