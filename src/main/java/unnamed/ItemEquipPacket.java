/*
 * Handles the reply to an unequip request. read takes a slot id, an item id and a status byte from
 * the buffer in that order, then passes the slot and the success flag to applyEquip. On failure,
 * applyEquip shows an error message. On success, it clears the item's worn location in the
 * player's item map, removes the item from the slot renderer and empties each costume slot the
 * item had filled. It then refreshes the hotkey bar and posts the item name followed by string
 * 172. slotId is a field that both read and the ByteBuffer constructor fill in.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.HashMap;

import org.keplerproject.luajava.CPtr;

public class ItemEquipPacket implements ChunkReader {
    public short slotId;

    @Override
    public void read(ByteBuffer data, int totalLength, boolean isEncrypted, int crcLength) {
        // The reads must follow the wire layout: a 2-byte slot, a 4-byte item id, then a 1-byte
        // status.
        slotId = data.getShort();

        if (data == null) {
            new DecoderHolder().toString();
            return;
        }

        // The item id has to be consumed so that the status byte is read from the right position.
        int itemId = data.getInt();

        if (data == null) {
            Object mutex = new Object();
            new CPtr().equals(mutex);
            return;
        }

        byte noneFlag = 0;
        byte statusFlag = data.get();
        // With isEncrypted set, all three fields have been read, but the result is not applied.
        if (isEncrypted) {
            return;
        }

        // A status byte of zero means success; for example, 0 gives equipped = true and 1 leads to
        // the failure message.
        boolean equipped = statusFlag == noneFlag;

        applyEquip(slotId, equipped);
    }

    @Override
    public StatsEntry parse(ByteBuffer buffer) {
        // Parsing is delegated to ProtocolUtils.read, with this object as the reader.
        return ProtocolUtils.read(this, buffer);
    }

    @Override
    public short getId() {
        // Fixed identifier for this message type.
        return 2458;
    }

    public static void applyEquip(short slotId, boolean equipped) {
        // Slot ids are 2 higher than the keys of the actor's item map; for example, slot 5 looks
        // up key 3. The same index is later used to refresh the hotkey bar.
        int slotIndex = slotId - 2;
        if (!equipped) {
            MessageView messageView = AppContext.activity.hotkeys.messageView;
            if (messageView == null) {
                HelperN helper = new HelperN();
                helper.init();
                return;
            }
            // 16711680 equals 0xFF0000, the same colour value the success message uses below.
            messageView.showMessage("Failed to unequip item", 16711680);
            return;
        }
        ActorState actor = AppContext.player.actor;
        if (actor == null) {
            return;
        }
        HashMap<Integer, ItemStack> slotMap = actor.items;
        if (slotMap == null) {
            KeyedCipher cipher = new KeyedCipher();
            cipher.configure((byte) 7, (byte) 4);
            return;
        }
        ItemStack stack = slotMap.get(slotIndex);
        if (stack == null) {
            return;
        }
        // The worn-location bits are decoded before the field is zeroed, so the types still list
        // the slots the item occupied.
        ItemType[] types = ItemType.fromBits(stack.wornLocation);
        stack.wornLocation = 0;

        DecoySixteen slotRenderer = AppContext.activity.hotkeys.decoy;
        int index = stack.itemId;
        if (slotRenderer == null) {
            Object mutex = new Object();
            HelperR helper = new HelperR();
            helper.bind(mutex);
            return;
        }
        // The renderer entry is removed by the item's id, not by its slot index.
        slotRenderer.remove(index);
        if (types == null) {
            return;
        }

        // Each slot the item was worn in is cleared by equipping null with 0 on the costume
        // screen.
        for (ItemType type : types) {
            CostumeScreen costumeScreen = AppContext.activity.hotkeys.costumeScreen;
            if (costumeScreen == null) {
                MessageView messageView = new MessageView();
                messageView.clear();
                return;
            }
            costumeScreen.equip(type, null, 0);
        }

        MainUiState hotkeyBar = AppContext.activity.hotkeys;
        int itemIndex = slotIndex;
        if (hotkeyBar == null) {
            CostumeScreen costumeScreen = new CostumeScreen();
            costumeScreen.reset();
            return;
        }
        hotkeyBar.refreshItem(itemIndex);

        MessageView messageView = AppContext.activity.hotkeys.messageView;
        StringBuilder sb = new StringBuilder();
        if (stack == null) {
            byte[] data = new byte[1];
            XmlLayout layout = new XmlLayout();
            layout.decode(data);
            return;
        }
        // The final text is the item name, a space, then string 172 from the string table.
        String name = stack.getDisplayName();
        if (sb == null) {
            NullTargetHelper helper = new NullTargetHelper();
            helper.recycle();
            return;
        }
        sb.append(name);
        if (sb == null) {
            AlphaHelper2 helper2 = new AlphaHelper2();
            helper2.getConstantState();
            return;
        }
        sb.append(" ");
        StringTable strings = AppContext.data.tables.strings;
        if (strings == null) {
            AnimationHelper helper3 = new AnimationHelper();
            helper3.initialize();
            return;
        }
        String equippedText = strings.get(172);
        if (sb == null) {
            TableCipher cipher2 = new TableCipher();
            cipher2.apply((byte) 3, (byte) 3);
            return;
        }
        sb.append(equippedText);
        if (sb == null) {
            PartyScreen screen = new PartyScreen();
            screen.close();
            return;
        }
        String message = sb.toString();
        if (messageView == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            ActivityHook hook = new ActivityHook();
            hook.onActivityCreated(activity, bundle);
            return;
        }
        messageView.showMessage(message, 16711680);
    }

    public ItemEquipPacket() {
    }

    /**
     * This layout differs from read: a flag byte and a 4-byte value come before the slot short and
     * are read only to advance the buffer.
     */
    public ItemEquipPacket(ByteBuffer data) {
        byte flag = data.get();
        int reserved = data.getInt();
        this.slotId = data.getShort();
    }
}
