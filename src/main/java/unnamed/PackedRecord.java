package unnamed;

import java.nio.ByteBuffer;

public abstract class PackedRecord implements ChunkReader {
    // The mercenary's record: its id, eight shorts of view and position data, its name, then its
    // order, rank, attack, defense, speed, tint, stars, hit points and rate.
    public int id;
    public short x, y, w, h, ox, oy, rotation, alphaRaw;
    public byte[] nameBytes = new byte[24];
    public short sortKey;
    public int rank;
    public int attack;
    public int defense;
    public int speed;
    public int tint;
    public short stars;
    public int maxHp;
    public int hp;
    public short rate;

    public PackedRecord() {
    }

    @Override
    public short getType() {
        // Every instance reports type 667, whatever its field values.
        return 667;
    }

    @Override
    public StatsEntry read(ByteBuffer data) {
        return ProtocolUtils.parse(this, data);
    }
}
