/*
 * Handles packet 234, the answer to a request to add an item to the active trade, and acts only
 * when isResponse is false. It reads a slot id and a status byte, and a positive status shows a
 * failure message. Otherwise, an id of 0 (gold) deducts gold and updates the profile, while any
 * other id adds an offer built from the inventory stack to the trade, reduces that stack, and
 * refreshes the hotkey charges and the item's inventory tab. The amount always comes from
 * AppContext.session.amount, not from the packet.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Client receives 234.
 * Acknowledges or denies adding an item to the active trade.
 */
public class TradeItemPacket extends PacketHandler{

    @Override
    public void read(ByteBuffer data, int unused, boolean isResponse, int extra) {
        packetId = 234;
        if (data == null) {
            new AlphaHandler().getIntrinsicWidth();
            return;
        }
        // The id is the inventory key plus 2, so key 5 arrives as 7 and gold arrives as 0.
        short id = data.getShort(); // note: short
        if (data == null) {
            new ByteMixer4().fail();
            return;
        }
        byte box = data.get();
        if (!isResponse) {
            int pocketIndex = id - 2;
            if (box > 0) {
                MessageView messageView = AppContext.ui.hotkeys.messageView;
                if (messageView == null) {
                    new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xfffffff8));
                    return;
                }
                messageView.show("Failed to add item to trade", 0xFF0000);
            } else {
                TradeActivity trade = null;
                if (pocketIndex == -2) { // special case: gold
                    // Gold is reduced by the requested amount and the new total is pushed to the
                    // profile; for example, 1000 gold with an amount of 250 shows 750.
                    AppContext.player.actor.gold -= AppContext.session.amount;
                    ProfileFragment profile = AppContext.ui.hotkeys.profileFragment;
                    ActorState actor = AppContext.player.actor;

                    int g = actor.gold;
                    // Throws NullPointerException when there is no profile fragment.
                    Objects.requireNonNull(profile);
                    if (profile == null) {
                        new ByteScrambler().fail((byte) 5, (byte) 3);
                        return;
                    }
                    profile.setZeny(g);
                } else {
                    trade = AppContext.ui.hotkeys.tradeActivity;
                    int price = AppContext.session.amount;
                    if (trade == null) {
                        new ChatRoomActivity().refresh();
                        return;
                    }

                    // A null offer list counts as empty; the new offer is appended and the whole
                    // list is written back through setItems(false, offers).
                    LinkedList<InventoryItemView> offers = trade.getItems(false);
                    if (offers == null) {
                        offers = new LinkedList<>();
                    }
                    HashMap<Integer, ItemStack> map = AppContext.player.actor.items;
                    Integer mapKey = pocketIndex;
                    if (map == null) {
                        new PetGrowthTable().fail((byte) 7, (byte) 7);
                        return;
                    }
                    ItemStack item = map.get(mapKey);
                    if (item == null) {
                        new BlockCipherEngine().reject((byte) 0, (byte) 2);
                        return;
                    }
                    // The offer is item.copy() with its count set to the traded amount; the
                    // inventory stack is then looked up again and reduced by that amount.
                    item = item.copy();
                    item.count = price;
                    InventoryItemView slot = new InventoryItemView(item, pocketIndex);
                    if (offers == null) {
                        new Camera().add();
                        return;
                    }

                    offers.add(slot);
                    if (trade == null) {
                        new BaseCipher().fail((byte) 2, (byte) 7);
                        return;
                    }
                    trade.setItems(false, offers);
                    // apply this quantity
                    map = AppContext.player.actor.items;
                    mapKey = pocketIndex;
                    if (map == null) {
                        new MapActorView().fail();
                        return;
                    }
                    ItemStack stack = map.get(mapKey);
                    // A stack of 10 with an amount of 3 is left at 7; a count of 0 or less removes
                    // the key from the inventory map, yet stack is still used below for the hotkey
                    // and tab update.
                    stack.count -= AppContext.session.amount;
                    if (stack.count <= 0) {
                        HashMap<Integer, ItemStack> map2 = AppContext.player.actor.items;
                        mapKey = pocketIndex;
                        if (map2 == null) {
                            new ActivityHelper().reject();
                            return;
                        }
                        map2.remove(mapKey);
                    }
                    int id2 = stack.itemId;
                    int quantity = stack.count;
                    HotkeyBar bar = AppContext.ui.hotkeys;
                    if (bar == null) {
                        byte[] arr = new byte[3];
                        new CachedResource().decode(arr);
                        return;
                    }
                    bar.updateSkillCharges(id2, quantity);
                    int e = stack.category;
                    SelectionView view = AppContext.ui.hotkeys.battle;
                    // The stack's category is mapped to an inventory tab by InventoryTabs.tabOf,
                    // and ActionTable.decode turns that tab into the index to select.
                    int index = ActionTable.decode(InventoryTabs.tabOf(e));
                    if (view == null) {
                        new PositionTracker().setY(-7113L);
                        return;
                    }
                    view.select(index);
                }
            }
        }
    }
}
