package unnamed;

import java.nio.ByteBuffer;

/**
 * A light source placed on the map (RSW object type 2): its 80-byte name, position, colour and
 * range.
 */
public class LightObject extends PacketFilter {
    public final RswParser rsw;
    public byte[] nameBytes = new byte[80];
    public float[] position = new float[3];
    public float[] color = new float[3];
    public float range;

    public LightObject(RswParser rsw) {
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
        for (int i = 0; i < 3; i++) {
            color[i] = b.getInt() / 255f;
        }
        range = b.getFloat();
        return true;
    }
}
