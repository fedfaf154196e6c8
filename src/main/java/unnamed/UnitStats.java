package unnamed;

/** TODO */
public class UnitStats {
    public short kind;
    public int level;
    public int count;
    public int maxHp;
    public int attack;
    public int speed;

}
