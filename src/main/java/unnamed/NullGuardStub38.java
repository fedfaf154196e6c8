package unnamed;

import java.nio.ByteBuffer;

/**
 * A character as the char server lists it (in the character list and in the answer to making
 * one): job, points, stats, name, look and its last emotion.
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

    /**
     * Reads one record in this order: charId, then jobCode to emotionId as declared, each a
     * 4-byte int except guildTag (the character's name, 24 bytes), then slot (2 bytes) and
     * deleteTime.
     */
    public NullGuardStub38(ByteBuffer buffer) {
        this.charId = buffer.getInt();
        this.jobCode = buffer.getInt();
        this.hp = buffer.getInt();
        this.effectFlags = buffer.getInt();
        this.sp = buffer.getInt();
        this.dex = buffer.getInt();
        this.luk = buffer.getInt();
        this.baseHp = buffer.getInt();
        this.baseSp = buffer.getInt();
        this.moveSpeed = buffer.getInt();
        this.guildTag = new byte[24];
        buffer.get(this.guildTag);
        this.jobCodeRaw = buffer.getInt();
        this.lookId = buffer.getInt();
        this.weaponId = buffer.getInt();
        this.shieldId = buffer.getInt();
        this.headTopId = buffer.getInt();
        this.headMidId = buffer.getInt();
        this.headBottomId = buffer.getInt();
        this.robeId = buffer.getInt();
        this.accessoryId = buffer.getInt();
        this.motionId = buffer.getInt();
        this.senderFlag = buffer.getInt();
        this.senderId = buffer.getInt();
        this.emotionId = buffer.getInt();
        this.slot = buffer.getShort();
        this.deleteTime = buffer.getInt();
    }

    public NullGuardStub38() {
    }

}
