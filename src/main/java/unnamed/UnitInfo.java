package unnamed;

/**
 * What the client knows of a companion unit (mercenary or homunculus): its name, kind, level,
 * job, points and position, as the status packets and the AI functions read them.
 */
public class UnitInfo {
    public final Actor actor;
    public int id;
    public String name;
    public UnitKind kind;
    public UnitType type;
    public int level;
    public int jobId;
    public int hp;
    public int sp;
    public int mp;
    public int ap;
    public int atk;
    public int def;
    public int speed;
    public int weight;
    public int maxWeight;
    /** The parameter the server changed last on the unit (0x1AB, e.g. its manner). */
    public int value;
    public int x;
    public int y;
    public IntRecord stats;
    /** The hunger and the intimacy the pet and homunculus menus show (short on the wire). */
    public short itemId;
    public short amount;
    /** The unit's job id (its icon in the slot bar), its slot there, and the text shown for it. */
    public int unitId;
    public int slot;
    public String text;

    public UnitInfo(Actor actor) {
        this.actor = actor;
        this.id = actor.id;
        this.x = actor.x;
        this.y = actor.y;
        this.unitId = actor.jobId;
    }

    /** The unit's pet state: a summoned player unit, with the id of its owner. */
    public PetData getPetData() {
        PlayerUnit player = this.actor.asPlayer();
        return player == null ? new PetData(0, false) : new PetData(player.ownerId, player.summoned);
    }
}
