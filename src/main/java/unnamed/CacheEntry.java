package unnamed;

/**
 * One skill as the skill packets list it: its id (read as id, skillId, slot and key), the target
 * type flags, the learned level, the SP cost, the range (value) and whether it can still be
 * raised. The map's entry cache keeps its cells in the same record (position, size, version).
 */
public class CacheEntry implements Cloneable {
    public int id;
    public int skillId;
    public int slot;
    public int key;
    /** Target type: 1 an enemy, 2 the ground, 4 self, 16 a friend, 32 a trap. */
    public int flags;
    public int level;
    /** The level to use; a hotkey's count. */
    public int count;
    public int sp;
    public int value;
    public boolean active;
    public int code;
    public int group;
    public int type;
    public int glyphIndex;
    public int version;
    public int revision;
    public int x;
    public int y;
    public int dir;
    public int width;
    public int depth;
    public boolean visible;

    public CacheEntry() {
    }

    public CacheEntry(int id, int level, int sp, int value, int flags, boolean active) {
        setId(id);
        this.level = this.count = level;
        this.sp = sp;
        this.value = value;
        this.flags = flags;
        this.active = active;
    }

    /** The layout of 0xB32: id, flags, level, SP, range, raisable. */
    public CacheEntry(BlockHeader h) {
        this(h.crc & 0xFFFF, h.flags, h.headSize, h.version, h.dataSize, h.type != 0);
    }

    /** The layout of 0x10F: id, flags, (skipped), level, SP, range, name, raisable. */
    public CacheEntry(TableHeader h) {
        this(h.first & 0xFFFF, h.third, h.fourth, h.fifth, h.second, h.tag != 0);
    }

    public CacheEntry(ChunkHeader h) {
        setId(h.id);
        this.value = h.length;
        this.code = h.kind;
        this.flags = h.flags;
    }

    public CacheEntry(BufferedRecord r) {
        this(r.id, r.level, r.sp, r.range, r.flags, r.raisable);
    }

    public final void setId(int id) {
        this.id = this.skillId = this.slot = this.key = id;
    }

    public CacheEntry copy() {
        try {
            return (CacheEntry) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Used on an enemy. */
    public boolean isSkill() {
        return (this.flags & 1) != 0;
    }

    /** Used on a friend. */
    public boolean isItem() {
        return (this.flags & 16) != 0;
    }

    /** Not learned yet. */
    public boolean isLocked() {
        return this.level <= 0;
    }

    /** Cannot be raised any more. */
    public boolean isFull() {
        return !this.active;
    }

    /** A skill's new state (0x10E): its level, SP, range and whether it may be raised. */
    public void update(short id, int version, short x, short y, short dir, boolean visible) {
        setId(id);
        this.version = version;
        this.x = x;
        this.y = y;
        this.dir = dir;
        this.visible = visible;
        this.level = this.count = x;
        this.sp = y;
        this.value = dir;
        this.active = visible;
    }

    /** A homunculus skill's new state (0x239): as 0x10E, its range in width. */
    public void update(short id, int revision, short x, short y, short width, short depth, boolean visible) {
        update(id, this.version, x, y, width, visible);
        this.revision = revision;
        this.width = width;
        this.depth = depth;
    }

    public void clear() {
        this.level = this.count = this.sp = this.value = 0;
    }

    public void reset() {
        clear();
        this.flags = 0;
        this.active = false;
    }

    public void invalidate() {
        this.version = this.revision = -1;
    }

    public void touch() {
        this.revision++;
    }

    public void release() {
        this.visible = false;
    }

    public void fail() {
        this.active = false;
    }
}
