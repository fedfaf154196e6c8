package unnamed;

import java.nio.ByteBuffer;

/**
 * A model placed by an RSW file: its RSM file name, position, rotation in degrees and scale.
 * From version 1.3 on the record starts with the object's name, animation type and speed and
 * block type.
 */
public class ByteBufferLoader extends PacketFilter {
    public final RswParser rsw;

    public byte[] name = new byte[40];
    public int animType;
    public float animSpeed;
    public int blockType;
    public byte[] modelName = new byte[80];
    public byte[] nodeName = new byte[80];
    public float[] position = new float[3];
    public float[] rotation = new float[3];
    public float[] scale = new float[3];

    public ByteBufferLoader(RswParser rsw) {
        super(rsw);
        this.rsw = rsw;
    }

    @Override
    public boolean filter(ByteBuffer b) {
        if (rsw.version >= 1.3) {
            b.get(name);
            animType = b.getInt();
            animSpeed = b.getFloat();
            blockType = b.getInt();
        }
        b.get(modelName);
        b.get(nodeName);
        rsw.readInto(b, position);
        rsw.readInto(b, rotation);
        rsw.readInto(b, scale);
        return true;
    }
}
