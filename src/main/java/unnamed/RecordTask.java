package unnamed;

/**
 * Opens the NPC market with the items the map server listed. It runs on the UI thread.
 */
public class RecordTask implements Runnable {
    public final PacketRecord record;

    public RecordTask(PacketRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        ArrayHelper shop = AppContext.activity.hotkeyBar.shop;
        if (shop == null)
            return;
        // 7 is the NPC market; NpcShopPacket only takes sold amounts off a shop of this type.
        shop.shopType = 7;
        shop.setItems(this.record.items);
        shop.open();
    }
}
