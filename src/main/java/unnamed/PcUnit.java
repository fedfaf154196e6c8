package unnamed;

/**
 * A player character on the map: a unit with what only players have: whether it may trade and form
 * parties, and its premium and mounted flags.
 */
public class PcUnit extends PlayerUnit {
    public boolean canTrade = true;
    public boolean canParty = true;
    public boolean premium;
    public boolean flag;

    public PcUnit() {
    }

    /** A character of that class on that cell, as an appear packet tells of it. */
    public PcUnit(UnitType type, int id, int jobCode, int x, int y, int subX, int subY) {
        super(type, id, jobCode, x, y, subX, subY);
    }

    /** A character with the given stats, id and cell. */
    public PcUnit(UnitStats stats, int id, int x, int y) {
        this.stats = stats;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    /** Whether the character stands free to act: not busy in a shop, chat room or trade. */
    public boolean canAct() {
        return stateCode == 0;
    }
}
