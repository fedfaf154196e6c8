/*
 * Consumes 38 item records when the configured version is at least 20090617, and 36 otherwise,
 * each read by ItemEquipPacket. Unless the flag is true, it then throws StopSignal.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ExtendedHeaderParser
extends PacketHandler {
    @Override
    public void read(ByteBuffer byteBuffer, int n, boolean bl, int n2) {
        this.version = 2009;
        int chunkSize = AppContext.config.version >= 20090617 ? 38 : 36;
        ItemEquipPacket[] exts = new ItemEquipPacket[chunkSize];
        int i = 0;
        while (i < chunkSize) {
            exts[i] = new ItemEquipPacket(byteBuffer);
            ++i;
        }
        if (bl) return;
        throw new StopSignal(this);
    }
}
