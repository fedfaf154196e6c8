package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ActionPlayer {
    public int calls;
    public Object[] last;

    /**
     * Whether the entry can be used on the unit at once: an entry aimed at foes (flag 0x1) on a
     * monster or another player, an entry aimed at friends (flag 0x10) on a player.
     */
    public static boolean canPlace(CacheEntry entry, Actor target) {
        if ((entry.flags & 0x1) != 0) {
            return target.type == UnitType.MOB || target.type == UnitType.PC;
        }
        if ((entry.flags & 0x10) != 0) {
            return target.type == UnitType.PC;
        }
        return false;
    }

    public void play(UnitType p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
