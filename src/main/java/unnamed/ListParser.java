package unnamed;

import java.nio.ByteBuffer;

/**
 * The NPC's goods (0xC6, variable): per item u32 the price, u32 the price after discount, u8 the
 * item type, u16 the item id. They are listed in the buy window at the discounted price.
 */
public class ListParser extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int count, boolean skip, int size) {
        this.packetId = 0xC6;
        int[][] goods = new int[count][];
        for (int i = 0; i < count; i++) {
            buffer.getInt();
            int price = buffer.getInt();
            buffer.get();
            goods[i] = new int[] {buffer.getShort() & 0xFFFF, price};
        }
        if (skip) return;
        Slot2[] rows = new Slot2[count];
        for (int i = 0; i < count; i++) {
            rows[i] = new Slot2();
            rows[i].item = new ItemStack(goods[i][0], 1, true);
            rows[i].price = goods[i][1];
        }
        new BuySellDialog().open(0, rows);
    }
}
