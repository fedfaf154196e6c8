/*
 * Parses a mercenary status packet. Stats, a 24-byte name, and job, weight, level and experience
 * values are read in a fixed order. Unless resuming, it copies them into the hero actor's status
 * and that status's unit entry, creating either one if missing, and then refreshes the status
 * screen. Base stats and experience are always stored, while the unit fields, decoded name and
 * kind are written only when the hero packet finds the unit's id.
 */
package unnamed;

import java.nio.ByteBuffer;

public class StatusPacketParser extends CharacterStatsPacket {
    public short dex;
    public short luk;
    public short statusPoints;
    public short skillPoints;
    /** The mercenary's name, 24 bytes. */
    public byte[] digestBytes = new byte[24];
    public short jobId;
    public short sp;
    public short ap;
    public short weight;
    public short maxWeight;
    public int exp;
    public short level;
    public int baseExp;
    public int jobExp;

    @Override
    public void parse(ByteBuffer payload, int length, boolean resume, int flags) {
        // Reads run in wire order using the buffer's current byte order; moving any read would
        // shift every value after it.
        str = payload.getShort();
        agi = payload.getShort();
        vit = payload.getShort();
        intel = payload.getShort();
        dex = payload.getShort();
        luk = payload.getShort();
        statusPoints = payload.getShort();
        skillPoints = payload.getShort();
        // Consumes exactly as many bytes as the array holds, 24.
        payload.get(digestBytes);

        jobId = payload.getShort();
        sp = payload.getShort();
        ap = payload.getShort();
        weight = payload.getShort();
        maxWeight = payload.getShort();
        exp = payload.getInt();
        level = payload.getShort();
        baseExp = payload.getInt();
        jobExp = payload.getInt();
        // A resumed parse has consumed the whole payload but applies none of it.
        if (resume) {
            return;
        }

        // Lazily create the status holder and its unit entry before copying the values.
        Actor actor = AppContext.heroPacket.actor;
        if (actor.status == null) {
            actor.status = new CharacterStatus(actor);
        }
        CharacterStatus status = actor.status;
        if (status.unit == null) {
            status.unit = new UnitInfo(actor);
        }
        UnitInfo unit = status.unit;
        status.str = str;
        status.agi = agi;
        status.vit = vit;
        status.intel = intel;
        status.dex = dex;
        status.luk = luk;
        status.statusPoints = statusPoints;
        status.skillPoints = skillPoints;
        status.baseExp = baseExp;
        status.jobExp = jobExp;
        status.exp = exp;
        int unitId = unit.id;
        // When the unit isn't found, the status stats stay updated but the unit is untouched and
        // the screen is not refreshed.
        if (AppContext.heroPacket.findById(unitId) == null) {
            return;
        }
        unit.sp = sp;
        unit.ap = ap;
        unit.weight = weight;
        unit.maxWeight = maxWeight;
        unit.name = DigestHolder.decode(digestBytes, 3);
        // The kind is always set to mercenary, whatever the unit held before.
        unit.kind = UnitKind.MER;
        unit.level = level;
        unit.jobId = jobId;
        AppContext.context.screen.statusActivity.refresh();
    }
}
