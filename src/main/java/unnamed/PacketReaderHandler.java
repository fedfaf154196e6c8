/*
 * Handles packet 2824. It picks a format from the server info's version and flags, skips an
 * optional leading byte, and reads a string from the buffer through StringTable.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PacketReaderHandler
        extends PacketHandler
{
    @Override
    public void handle (ByteBuffer buf, int length, boolean endOfPacket,int packetSize) {
        this.packetId = 2824;
        ServerInfo info = AppContext.serverInfo;
        int format = 0;
        // Example: version 20180925 gives format 1 when either flag is set, but format 0 when
        // neither is, since that case needs 20181002.
        if (info.isNewVersion) {
            format = info.version >= 20180919 ? 1 : 0;
        }
        else if (info.isLegacy) {
            format = info.version >= 20180919 ? 1 : 0;
        }
        else {
            format = info.version >= 20181002 ? 1 : 0;
        }

        if (info.hasPrefixByte)
        {
            if (buf == null)
            {
                new PetGrowthTable().reportError((byte)7, (byte)2);
                return;
            }
            buf.get();
        }

        if (format == 0) {
            // Format 0 replaces the passed length with 0x18, that is 24.
            length = 0x18;
        }
        StringTable.read(buf,length , 3);
    }
}
