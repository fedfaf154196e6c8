package unnamed;

/**
 * What a unit's look and bars are made from: its class (kind), level, count, hit points, attack
 * and speed, and, while its figures are shown over it, when they started and for how long (ms).
 */
public class UnitStats {
    public short kind;
    public int level;
    public int count;
    public int maxHp;
    public int attack;
    public int speed;
    public long start;
    public int duration;
}
