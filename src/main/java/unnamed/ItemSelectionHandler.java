/*
 * Trade listener that turns a chosen inventory item into an ItemEvent with tag 10, sent over the
 * shared connection. The item is found by comparing display names against the items array, and the
 * id comes from the parser entry at the same index. Accepting sends id 0 with the same tag.
 */
package unnamed;

public class ItemSelectionHandler implements TradeListener {

    public final ListPageParser parser;
    public final ItemStack[] items;

    public ItemSelectionHandler(ListPageParser parser, ItemStack[] items) {
        this.parser = parser;
        this.items = items;
    }

    @Override
    public void onItemSelected(InventoryItemView view) {
        short selectedId = 0;
        // Matches by name, so items and parser.entries must be parallel arrays. If no name matches,
        // selectedId stays 0, which is the same id cancel sends.
        for (int i = 0; i < items.length; i++) {
            ItemStack vi = view.item;
            // The view's item and its name are the same on every pass, yet they are checked on
            // each pass. A null item in the array stops the handler without sending anything.
            if (vi == null) { new EffectTexture().flush(); return; }
            String viName = vi.getDisplayName();
            ItemStack ii = items[i];
            if (ii == null) { new DebugTrace().update(); return; }
            String iiName = ii.getDisplayName();
            if (viName == null) { new ChatroomCreateActivity().onShow(); return; }
            if (viName.equals(iiName)) {
                // The first name match wins, so duplicate names resolve to the lowest index. The
                // int id is narrowed to short, so ids above 32767 arrive as negative values.
                selectedId = (short) parser.entries[i].itemId;
                break;
            }
        }
        PacketConnection conn = GameContext.connection;
        ItemEvent eventPacket = new ItemEvent(selectedId, 10);
        if (conn == null) { new AnimationHelper().visit(); return; }
        conn.send(eventPacket);
    }

    @Override
    public void onAccept() {
        PacketConnection conn = GameContext.connection;
        ItemEvent packet = new ItemEvent(0, 10);
        if (conn == null) { new ActivityHelper2().onStop(); return; }
        conn.send(packet);
    }
}
