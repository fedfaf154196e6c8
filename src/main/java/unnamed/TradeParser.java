package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * What the NPC takes of the player's items (0xC7, variable): per item u16 the inventory index,
 * u32 the price, u32 the price after overcharge. They are listed in the sell window at the
 * overcharged price.
 */
public class TradeParser extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int count, boolean skip, int size) {
        this.packetId = 0xC7;
        int[][] offers = new int[count][];
        for (int i = 0; i < count; i++) {
            int index = buffer.getShort();
            buffer.getInt();
            offers[i] = new int[] {index, buffer.getInt()};
        }
        if (skip) return;
        ArrayList<Slot2> rows = new ArrayList<Slot2>();
        for (int[] offer : offers) {
            ItemStack item = AppContext.world.player.itemsById.get(offer[0] - 2);
            if (item == null) continue;
            Slot2 row = new Slot2();
            row.item = item;
            row.index = offer[0];
            row.price = offer[1];
            rows.add(row);
        }
        new BuySellDialog().open(1, rows.toArray(new Slot2[rows.size()]));
    }
}
