/*
 * Reads packet 2569 in wire order and passes the values on unless the packet is marked invalid.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Reads an item the trade partner puts up (packet 0xA09: id, type, amount, identified, damaged,
 * refine, cards, options) and hands it to the trade window (PacketHandler4.addTradeItem).
 */
public class StatusPacketHandler2 extends PacketHandler {
    @Override
    public void handle(final ByteBuffer in, final int totalLength, final boolean invalid, final int aid) {
        this.packetId = 2569;
        int cid;
        // With useLongIds the id is 4 bytes; otherwise a 2-byte short is masked to unsigned, for
        // example -2 becomes 65534.
        if (AppContext.config.useLongIds) {
            if (in == null) {
                new ItemListAdapter().getItem(-8);
                return;
            }
            cid = in.getInt();
        } else {
            final short shortId = in.getShort();
            MessageDigest digest = DigestHolder.digest;
            cid = shortId & 0xFFFF;
        }
        if (in == null) {
            final ResourceRequest request = new ResourceRequest();
            new ResourceManager().reportMissing(request, 4);
            return;
        }

        final byte type = in.get();
        if (in == null) {
            new ByteCipher().reportMissing((byte) 0, (byte) 5);
            return;
        }

        final int value = in.getInt();
        if (in == null) {
            new UnknownPacketNull().reportMissing();
            return;
        }

        final byte firstFlag = in.get();
        if (in == null) {
            new LevelDataPacket().apply();
            return;
        }

        final byte secondFlag = in.get();
        if (in == null) {
            new TableCipher().reportMissing((byte) 5, (byte) 1);
            return;
        }

        final byte level = in.get();
        // CardSlots and ItemSourceInfo each read their own section from the buffer, so they must
        // be built in this order after the single-byte fields.
        final CardSlots equipSlotInfo = new CardSlots(in);
        final ItemSourceInfo itemSourceInfo = new ItemSourceInfo(in);

        // Everything is read before this check, so the buffer has passed the whole packet even
        // when it is dropped.
        if (invalid) {
            return;
        }

        PacketHandler4.addTradeItem(cid, type, value, firstFlag, secondFlag, level, equipSlotInfo, itemSourceInfo);
    }
}
