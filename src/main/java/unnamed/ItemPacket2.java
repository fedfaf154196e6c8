package unnamed;

import java.nio.ByteBuffer;

/**
 * The cash shop purchase's result (0x289) where the server is not iRO Renewal, in place of
 * IntShortPacket: u32 the cash points left, u32 the free points left, u16 the result (0 bought).
 */
public class ItemPacket2 extends PacketHandler {
    @Override
    public void read(ByteBuffer body, int count, boolean skip, int size) {
        this.packetId = 0x289;
        int cashPoints = body.getInt();
        body.getInt();
        int result = body.getShort();
        if (skip) return;
        MediaHelper shop = AppContext.activity.hotkeyBar.mediaHelper;
        if (shop != null) shop.purchased(cashPoints, result);
    }
}
