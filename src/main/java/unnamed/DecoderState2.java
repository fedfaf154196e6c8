package unnamed;

import java.util.HashMap;

/**
 * What the player's unit is doing in one of its slots (the skill being aimed, the homunculus or
 * mercenary frame, the model record last read): the unit's status and the numbers the windows and
 * the scene read from it.
 */
public class DecoderState2 {

    public int pos;
    public int count;
    public int total;
    public int limit;
    public int offset;
    public long stamp;
    public int index;
    public EntryCache entries;
    public int seq;
    public short width;
    public short code;
    public byte mode;
    public short level;
    public short rank;
    public int length;
    public short tag;

    public HeroStatus header;
    public HeroStatus hero;
    public FontTableHeader fontTable = new FontTableHeader(null);
    public HashMap<Integer, CacheEntry> cache = new HashMap<Integer, CacheEntry>();
    public int tableId;
    public int state;

    // The unit it follows and the skill in progress.
    public Actor actor;
    /** The companion's entry (its id, the skill in progress), under every name it is read by. */
    public CacheEntry key = new CacheEntry();
    public CacheEntry data = key;
    public CacheEntry info = key;
    /** The command given (an ActionTable value: 1 none, 2 move to x, y, 9 skill on the ground). */
    public int type;
    public double scale;
    public int pointX;
    public int pointY;

    // Position and frame of the last record.
    public float x;
    public float y;
    public int w;
    public int h;
    public int ox;
    public int oy;
    public int rotation;
    public short alpha;
    public int tint;
    public int rate;
    public int posX;
    public int posY;

    // The status window's numbers.
    public int speed;
    public int hp;
    public int maxHp;
    public int attack;
    public int defense;
    public short delay;
    public int stage;
    public int exp;
    public int maxExp;
    public int ap;
    public int mana;
    public int stat1;
    public int stat2;
    public int stat3;
    public int stat4;
    public int stat5;
    public int stat6;
    public int stat7;
    public int stat8;

    public int depth;
    public short flags;
    public short extra;
    public short sub;
    public short step;

    /**
     * Only seq, depth, header and entries are set here. Depth starts at 1, and every other numeric
     * field keeps zero.
     */
    public DecoderState2(ActorState owner) {
        this.seq = 0;
        this.header = new HeroStatus(owner);
        this.depth = 1;
        this.entries = new EntryCache(owner);
    }

}
