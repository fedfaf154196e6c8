/*
 * Handler created with 11 whose encode runs the base encode and then sets packetId to 2814.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferPacket11 extends MessageHandler {
    public ByteBufferPacket11() {
        super(11);
    }

    @Override
    public void encode(ByteBuffer buffer, int index, boolean flag, int size) {
       super.encode(buffer, index, flag, size);
       this.packetId = 2814;
    }

}
