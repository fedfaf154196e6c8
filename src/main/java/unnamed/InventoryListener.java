package unnamed;

/**
 * The list of equipment a card fits (0x017B): picking one asks the server to insert the card
 * chosen before (inventory.selectedSlot) into it (0x017C, both as inventory index + 2).
 */
public class InventoryListener implements TradeListener {
    public final InventorySyncPacket packet;

    public InventoryListener(InventorySyncPacket packet) {
        this.packet = packet;
    }

    @Override
    public void onItemSelected(InventoryItemView item) {
        PacketConnection connection = AppContext.connection;
        if (connection == null || item == null) return;
        PacketBuilder request = new PacketBuilder(0x017C);
        request.buffer.putShort((short) (AppContext.player.inventory.selectedSlot + 2));
        request.buffer.putShort((short) (item.slotIndex + 2));
        connection.send(request);
    }

    @Override
    public void onAccept() {
        ListPanel panel = AppContext.hud.hotkeys.listPanel;
        if (panel != null) {
            panel.close();
        }
    }
}
