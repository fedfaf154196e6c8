/*
 * Dispatches a hotkey click. Built from a HotkeyBar, it only opens or shuts the game menu. Built
 * from a Hotkey, it records the hotkey in the activity's UI state and then acts on its type. Type
 * 2 uses or equips a matching inventory item, 4 sends a packet chosen from a table, and 5 and 6
 * flip the homunVisible and mercVisible flags while dimming or undimming the icon. Type 1 forwards
 * to the game menu, 3 triggers a bar slot, and other types are only logged.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.motroline.andro.R;

import java.util.Map;

/**
 * Perform an action when hotkey is clicked.
 */
public class HotkeyClickListener implements View.OnClickListener {
    /**
     * This is null when built from a HotkeyBar; onClick never reads it then, because the bar
     * branch returns first.
     */
    public final Hotkey hotkey;

    public HotkeyClickListener(Hotkey hotkey) {
        this.hotkey = hotkey;
    }

    /** The hub, for the menu button of the game screen: it opens or shuts the game menu. */
    public HotkeyBar bar;

    public HotkeyClickListener(HotkeyBar hotkeyBar) {
        // The cast selects the Hotkey constructor, so hotkey stays null in menu-button mode.
        this((Hotkey) null);
        this.bar = hotkeyBar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar != null) {
            // The menu is created on the first click and kept on the bar, so later clicks toggle
            // the same instance.
            if (this.bar.menu == null) this.bar.menu = new GameMenuScreen();
            if (this.bar.menu.isVisible()) this.bar.menu.hide();
            else this.bar.menu.show();
            return;
        }
        // AppContext.activity is read without a null check below, so it must be set for any
        // non-menu click.
        Hotkey hotkey = this.hotkey;
        // The hotkey last used is the one the attack button's long press offers to clear.
        AppContext.activity.ui.hotkey = hotkey;

        if (hotkey.type == 2) {
            ErrorPacketJ packet = AppContext.player;
            ActorState hero;
            if (packet == null || (hero = packet.actor) == null) {
                return;
            }
            Map<Integer, ItemStack> items = hero.items;
            if (items == null) {
                return;
            }

            int slot = -1;
            ItemStack item = null;
            // The first entry in map order with a matching itemId and an attackBonus of 0 wins;
            // matching items with a nonzero attackBonus are skipped, and a null key ends the
            // click.
            for (Map.Entry<Integer, ItemStack> entry : items.entrySet()) {
                ItemStack tester = entry.getValue();
                if (tester.itemId != hotkey.itemId) continue;
                if (tester.attackBonus == 0) {
                    Integer key = entry.getKey();
                    if (key == null) return;
                    item = tester;
                    slot = key;
                    break;
                }
            }

            // Without a match, or when the stack is empty, nothing is sent.
            if (item == null || item.count <= 0) return;

            // The tab of the item's type picks the packet: 0 (usable) is a plain use, 1 (equipment)
            // an equip request carrying the item's wear location, and anything else is only logged.
            int itemType = ActionTable.decode(InventoryTabs
                    .tabOf(item.category));
            switch (itemType) {
                case 0: {
                    PacketConnection connection = AppContext.connection;
                    UseItemPacket message = new UseItemPacket((short) slot);
                    // The packet is built before the connection check, but nothing is sent without
                    // a connection.
                    if (connection == null) { break; }
                    connection.send(message);
                    break;
                }
                case 1:
                    PacketConnection connection = AppContext.connection;
                    UseItemValuePacket message = new UseItemValuePacket((short) slot, item.getSpecialPower());
                    if (connection == null) { break; }
                    connection.send(message);
                    break;
                default: {
                    String name = ProtocolUtils.getItemTypeName(item.category);
                    DebugLog2.log("Unexpected hotkeyed item type: " + name);
                    break;
                }
            }
        } else if (hotkey.type == 4) {
            PacketConnection connection = AppContext.connection;
            // hotkey.itemId indexes the slot type table and must be within its bounds.
            OutgoingPacket message = new OutgoingPacket(GameEnumTables.table80()[hotkey.itemId], (ActionTable) null);
            if (connection == null) { return; }
            connection.send(message);
        } else if (hotkey.type == 5) {
            MainUiState bar = AppContext.activity.hotkeyBar;
            ImageView icon = hotkey.icon;
            if (icon == null) { return; }
            // The filter follows the flag being set: going from false to true dims the icon, and
            // going back clears it.
            if (bar.homunVisible) {
                icon.clearColorFilter();
            } else {
                icon.setColorFilter(ContextCompat.getColor(icon.getContext(), R.color.HalfTransparentBlack));
            }
            // The flag flips only when the hotkey has an icon, because a null icon returned above.
            bar.homunVisible = !bar.homunVisible;
        } else if (hotkey.type == 6) {
            MainUiState bar = AppContext.activity.hotkeyBar;
            ImageView icon = hotkey.icon;
            if (icon == null) { return; }
            if (bar.mercVisible) {
                icon.clearColorFilter();
            } else {
                icon.setColorFilter(ContextCompat.getColor(icon.getContext(), R.color.HalfTransparentBlack));
            }
            bar.mercVisible = !bar.mercVisible;
        } else if (hotkey.type == 1) {
            MainUiState bar = AppContext.activity.hotkeyBar;
            GameMenuScreen menu = bar.menu;
            // The hotkey holds the menu id of its row, as the menu passes it.
            int type = hotkey.itemId;
            if (menu == null) { return; }
            menu.onMenuSelected(type);
        } else if (hotkey.type == 3) {
            HotkeyBar bar = AppContext.activity.hotkeyBar;
            if (bar == null) { return; }
            // The hotkey's itemId and count go straight to triggerSlot.
            bar.triggerSlot(hotkey.itemId, hotkey.count);
        } else {
            // Unknown types are only logged, with a name looked up from the type.
            String name = GameEnumTables.menuName(hotkey.type);
            DebugLog2.log("unexpceted hotkey type" + name);
        }
    }
}
