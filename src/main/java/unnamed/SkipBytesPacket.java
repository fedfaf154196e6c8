/*
 * Handles packet 0x6B. It skips three bytes on versions from 20100413, then a 20-byte pad, reads
 * itemCount NullGuardStub38 entries, and unless dryRun hands them to SkipHelper.skip.
 */
package unnamed;

import java.nio.ByteBuffer;

public class SkipBytesPacket extends PacketHandler {
    @Override
    public void parse(ByteBuffer body, int itemCount, boolean dryRun, int remainingSize) {
        this.packetId = 0x6B;

        int start = body.position();

        if (GameContext.config.version >= 20100413) {
            body.get();
        }
        if (GameContext.config.version >= 20100413) {
            body.get();
        }
        if (GameContext.config.version >= 20100413) {
            body.get();
        }

        byte[] pad = new byte[20];
        body.get(pad);

        int entryBase = body.position();
        NullGuardStub38[] entries = new NullGuardStub38[itemCount];
        for (int i = 0; i < itemCount; i++) {
            entries[i] = new NullGuardStub38(body);
        }

        if (dryRun) {
            return;
        }

        // used counts only the bytes before the entries. On a newer version that is 3 + 20 = 23,
        // so a remainingSize of 100 gives an advance of 77.
        int used = entryBase - start;
        int advance = remainingSize - used;

        SkipHelper.skip(entries, advance);
    }

}
