package unnamed;

import java.nio.ByteBuffer;

/**
 * One skill of the mercenary's skill list (0x29D), 37 bytes: id, target flags, level, SP, range,
 * name and whether it can be raised.
 */
public class BufferedRecord {
    public int id;
    public int flags;
    public int level;
    public int sp;
    public int range;
    public String name;
    public boolean raisable;

    public BufferedRecord(ByteBuffer buffer) {
        this.id = buffer.getShort() & 0xFFFF;
        this.flags = buffer.getInt();
        this.level = buffer.getShort();
        this.sp = buffer.getShort();
        this.range = buffer.getShort();
        this.name = StringTable.readString(buffer, 24, 3);
        this.raisable = buffer.get() != 0;
    }
}
