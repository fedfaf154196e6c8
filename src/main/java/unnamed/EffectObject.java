package unnamed;

import java.nio.ByteBuffer;

/**
 * An effect placed on the map (RSW object type 4): its 80-byte name, position, effect type,
 * emission speed and four parameters.
 */
public class EffectObject extends PacketFilter {
    public final RswParser rsw;
    public byte[] nameBytes = new byte[80];
    public float[] position = new float[3];
    public int type;
    public float emitSpeed;
    public float[] params = new float[4];

    public EffectObject(RswParser rsw) {
        super(rsw);
        this.rsw = rsw;
    }

    @Override
    public boolean accepts(ByteBuffer b) {
        return filter(b);
    }

    public boolean filter(ByteBuffer b) {
        b.get(nameBytes);
        rsw.readInto(b, position);
        type = b.getInt();
        emitSpeed = b.getFloat();
        for (int i = 0; i < 4; i++) {
            params[i] = b.getFloat();
        }
        return true;
    }
}
