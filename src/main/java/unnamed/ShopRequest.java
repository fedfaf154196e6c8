package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Requests of the NPC shop: the deal chosen (0xC5: u32 the NPC's id, u8 0 buy or 1 sell), and the
 * rows picked in the buy window (0xC8, variable: u16 amount, u16 item id) or in the sell window
 * (0xC9, variable: u16 inventory index, u16 amount); and the cash shop's basket bought (0x288,
 * variable: u32 the free points spent, u16 the count, then u16 amount, u16 item id each); and the
 * amounts chosen in the NPC market (0x9D6, variable: item id, u16 or u32 as ids go, u32 amount).
 */
public class ShopRequest extends FlaggedBase {

    public ShopRequest(int npcId, int deal) {
        this.code = 0x00C5;
        this.buffer.putInt(npcId);
        this.buffer.put((byte) deal);
    }

    public ShopRequest(int mode, List<Slot2> rows) {
        this.code = (short) (mode == 0 ? 0x00C8 : 0x00C9);
        this.enabled = true;
        for (Slot2 row : rows) {
            if (mode == 0) {
                this.buffer.putShort((short) row.amount);
                this.buffer.putShort((short) row.item.itemId);
            } else {
                this.buffer.putShort((short) row.index);
                this.buffer.putShort((short) row.amount);
            }
        }
    }

    public ShopRequest(ArrayHelper market) {
        this.code = 0x09D6;
        this.enabled = true;
        for (Map.Entry<Integer, Integer> row : market.quantities.entrySet()) {
            int itemId = market.items[row.getKey()].id;
            if (AppContext.config.useLongIds) this.buffer.putInt(itemId);
            else this.buffer.putShort((short) itemId);
            this.buffer.putInt(row.getValue());
        }
    }

    public ShopRequest(CashShopItemHolder[] basket) {
        this.code = 0x0288;
        this.enabled = true;
        this.buffer.putInt(0);
        this.buffer.putShort((short) basket.length);
        for (CashShopItemHolder item : basket) {
            this.buffer.putShort((short) item.quantity);
            this.buffer.putShort((short) item.itemId);
        }
    }
}
