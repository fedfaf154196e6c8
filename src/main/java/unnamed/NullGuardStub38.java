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
     * Reads one record as the char server sends it for the server's packet version: u32 the id,
     * u32 base exp, zeny, job exp and job level, u32 body state, health state, option (the effect
     * flags), karma and manner, u16 status points, the HP and max HP (u32 each after 20081217,
     * u16 before), u16 SP, max SP, speed, job, hair, weapon, base level, skill points, bottom
     * headgear, shield, top and middle headgear, hair colour and clothes colour, the name
     * (24 bytes), the six stats (one byte each: str, agi, vit, int, dex, luk), u16 the slot and
     * u16 the rename flag; from 20100720 the map (16 bytes), from 20100803 u32 the time the
     * deletion is due, from 20110111 u32 the robe, from 20110928 u32 the slot-change flag, from
     * 20111025 u32 the rename count and from 20141016 u8 the sex. The answer to making a
     * character reads the same record under its other names: senderId the id, senderFlag the
     * pending deletion and emotionId the slot.
     */
    public NullGuardStub38(ByteBuffer buffer) {
        int version = AppContext.config.version;
        this.charId = this.senderId = buffer.getInt();
        buffer.getInt();
        buffer.getInt();
        buffer.getInt();
        buffer.getInt();
        buffer.getInt();
        buffer.getInt();
        this.effectFlags = buffer.getInt();
        buffer.getInt();
        buffer.getInt();
        buffer.getShort();
        if (version > 20081217) {
            this.hp = buffer.getInt();
            this.baseHp = buffer.getInt();
        } else {
            this.hp = buffer.getShort();
            this.baseHp = buffer.getShort();
        }
        this.sp = buffer.getShort();
        this.baseSp = buffer.getShort();
        this.moveSpeed = buffer.getShort();
        this.jobCode = this.jobCodeRaw = buffer.getShort();
        this.lookId = buffer.getShort();
        this.weaponId = buffer.getShort();
        buffer.getShort();
        buffer.getShort();
        this.headBottomId = buffer.getShort();
        this.shieldId = buffer.getShort();
        this.headTopId = buffer.getShort();
        this.headMidId = buffer.getShort();
        this.accessoryId = buffer.getShort();
        this.motionId = buffer.getShort();
        this.guildTag = new byte[24];
        buffer.get(this.guildTag);
        byte[] stats = new byte[6];
        buffer.get(stats);
        this.dex = stats[4];
        this.luk = stats[5];
        this.slot = buffer.getShort();
        this.emotionId = this.slot;
        buffer.getShort();
        if (version >= 20100720) buffer.get(new byte[16]);
        if (version >= 20100803) this.deleteTime = this.senderFlag = buffer.getInt();
        if (version >= 20110111) this.robeId = buffer.getInt();
        if (version >= 20110928) buffer.getInt();
        if (version >= 20111025) buffer.getInt();
        if (version >= 20141016) buffer.get();
    }

    public NullGuardStub38() {
    }

}
