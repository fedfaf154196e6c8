package unnamed;

/**
 * The status of the player's homunculus or mercenary: levels, hit and spell points, hunger, its
 * stats and skills, and dirty while a change still waits to be shown.
 */
public class HeroStatus {
    public int level;
    public int maxHp;
    public int hp;
    public int maxSp;
    public int sp;
    public int hunger;
    /** A mercenary's loyalty (its intimacy). */
    public int intimacy;
    public int skillId;
    public String name;
    public int slot;
    public int type;
    public int stars;
    public int rank;
    public int attack;
    public int defense;
    public int speed;
    public int heroId;
    public int sortKey;
    public int unitId;
    public String hash;
    public UnitType unitType;
    public int y;
    public int seqA;
    public int seqB;
    public boolean removed;
    public boolean locked;
    public int str;
    public int agi;
    public int x;
    public int id;

    public boolean dirty;
    /** The state of the player it belongs to. */
    public ActorState owner;

    public HeroStatus(ActorState owner) {
        this.owner = owner;
    }

}
