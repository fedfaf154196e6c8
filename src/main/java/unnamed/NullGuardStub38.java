package unnamed;

import java.nio.ByteBuffer;

/**
 * A character as the char server lists it (job, points, stats, look, guild) or an emotion a unit
 * shows; the fields are filled by whoever reads the record.
 */
public class NullGuardStub38 {
    public int jobCode;
    public int hp;
    public int effectFlags;
    public int sp;
    public int dex;
    public int luk;
    public int baseHp;
    public int baseSp;
    public int moveSpeed;
    public byte[] guildTag;
    public int jobCodeRaw;
    public int lookId;
    public int weaponId;
    public int shieldId;
    public int headTopId;
    public int headMidId;
    public int headBottomId;
    public int robeId;
    public int accessoryId;
    public int motionId;
    public int senderFlag;
    public int senderId;
    public int emotionId;
    /** A character of the char server's list: its id, its slot and when its deletion is due. */
    public int charId;
    public short slot;
    public int deleteTime;

    public NullGuardStub38(ByteBuffer p0) {
    }

    public NullGuardStub38() {
    }

}
