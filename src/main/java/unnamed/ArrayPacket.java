/*
 * Handles packet 0x901. It reads count HeaderData entries under the configured version and, unless
 * dryRun, passes them to FileTaskBase.applyHeaders.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ArrayPacket extends PacketHandler {
    @Override
    public void parse(ByteBuffer body, int count, boolean dryRun, int packetSize) {
        this.packetId = 0x901;

        HeaderData[] headers = new HeaderData[count];
        for (int i = 0; i < count; i++) {
            headers[i] = HeaderData.read(body, GameContext.config.version, true);
        }

        if (dryRun) {
            return;
        }

        FileTaskBase.applyHeaders(headers);
    }

}
