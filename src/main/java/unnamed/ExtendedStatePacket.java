/*
 * Reads through RecordReader, then sets packetId to 2453, so the id is 2453 after reading whatever
 * the superclass assigned.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ExtendedStatePacket extends RecordReader {
    @Override
    public void read(ByteBuffer byteBuffer, int i, boolean skipping, int i3) {
        super.read(byteBuffer, i, skipping, i3);
        this.packetId = 2453;
    }
}
