package unnamed;

import java.nio.ByteBuffer;

/**
 * An object of an RSW map file (model, light, sound or effect). RswParser stores the mapped type
 * id and lets each kind read its own fields.
 */
public abstract class PacketFilter {

    public int typeId;

    public PacketFilter(RswParser parser) {
    }

    /**
     * Reads this object's fields from the buffer.
     */
    public abstract boolean filter(ByteBuffer buffer);

    public boolean read(ByteBuffer buffer) {
        return filter(buffer);
    }

    public boolean accepts(ByteBuffer buffer) {
        return filter(buffer);
    }
}
