/*
 * Parses one inventory item record from a packet buffer field by field and, unless the record is a
 * command, shows a message for its item type. For type 1 it also takes the item out of the
 * session's stacks and places a new ItemStack in the first free slot of the letter-writing screen.
 * Fields are read in a fixed order from the buffer's current position, so the reads must stay in
 * sequence. The storage id is applied to that screen whether or not a slot was free.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;

public class InventoryItemHandler extends PacketHandler {
    @Override
    public void handle(ByteBuffer buffer, int len, boolean isCommand, int h) {
        packetType = 2565;
        int[] typeTable = GameEnumTables.table5a();

        if (buffer == null) {
            new ListHost().reset();
            return;
        }

        // Masking with 0xff reads the byte as 0 to 255, so only the upper bound needs checking; an
        // index past the table drops the whole record.
        int typeIndex = buffer.get() & 0xff;
        if (typeIndex >= typeTable.length) {
            return;
        }
        int itemType = typeTable[typeIndex];

        if (buffer == null) {
            new CipherSpec().apply((byte) 6, (byte) 6);
            return;
        }

        int slot = buffer.getShort();
        if (buffer == null) {
            new SkillsFragment().performAction(-6);
            return;
        }

        short quantity = buffer.getShort();

        int itemId;
        if (AppContext.settings.wideIds) {
            if (buffer == null) {
                new AlphaHandler().canApplyTheme();
                return;
            }
            itemId = buffer.getInt();
        } else {
            short shortId = buffer.getShort();
            MessageDigest digest = DigestHolder.instance;
            // Without wide ids the item id is two bytes read as unsigned, so a raw short of -1
            // becomes 65535.
            itemId = shortId & 0xffff;
        }
        int[] subTypes = ProtocolUtils.getTypeTable();
        if (buffer == null) {
            new KeyedByteMixer().mix((byte) 3, (byte) 0);
            return;
        }
        int subTypeIndex = buffer.get() & 0xff;
        if (subTypeIndex >= subTypes.length) {
            return;
        }
        int subType = subTypes[subTypeIndex];
        boolean equipped;
        if (buffer == null) {
            new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xfffffffe));
            return;
        }
        equipped = buffer.get() != 0;
        boolean favorite;
        if (buffer == null) {
            new BitInput().read();
            return;
        }
        favorite = buffer.get() != 0;
        byte refine;
        if (buffer == null) {
            new ByteTableCipher().encrypt((byte) 6, (byte) 2);
            return;
        }
        refine = buffer.get();
        // Both objects are built from the buffer at its current position, between the refine byte
        // and the storage id.
        EquipSlotInfo slotInfo = new EquipSlotInfo(buffer);
        ItemSource2 forgeInfo = new ItemSource2(buffer);
        if (buffer == null) {
            new ActivityHook().onActivityStarted(new Activity());
            return;
        }
        short storageId = buffer.getShort();
        boolean damaged;
        if (buffer == null) {
            new MaterialSelectFragment().open();
            return;
        }
        damaged = buffer.get() != 0;
        if (!damaged && buffer == null) {
            Class<Drawable> drawableClass = Drawable.class;
            throw new InstantiationError();
        }
        int expireTime = buffer.getInt();

        // Command records are read in full but change nothing on screen or in the session.
        if (isCommand) return;
        // The wire slot is 2 more than the key of the session stack map, so slot 5 gives item
        // index 3.
        slot -= 2;
        final short itemIndex = (short) slot;

        MessageView uiHelper = AppContext.ui.hud.messageView;
        StringTable db = AppContext.data.db.strings;
        // The item type picks a message id, and that string is shown through the HUD message view.
        int messageId = GameEnumTables.packetIdB(itemType);
        if (db == null) {
            new BytePairMixer().mix((byte) 0, (byte) 5);
            return;
        }
        String msg = db.getString(messageId);
        if (uiHelper == null) {
            Object o = new Object();
            new ErrorLog<>().add(o);
            return;
        }
        uiHelper.show(msg, 16776960);

        // Only type 1 moves an item into the letter screen.
        if (itemType != 1) return;

        HashMap<Integer, ItemStack> stacks = AppContext.session.items.stacks;
        if (stacks == null) {
            new IndexCache().clear();
            return;
        }
        ItemStack stack = stacks.get((int) itemIndex);
        if (stack != null) {
            // The received quantity is taken from the existing stack; with count 3 and quantity 3
            // the count reaches 0 and the entry is removed from the map.
            stack.count = stack.count - quantity;
            if (stack.count < 1) {
                HashMap<Integer, ItemStack> stacks1 = AppContext.session.items.stacks;
                if (stacks1 == null) {
                    new PairEncoder().encode((byte) 4, (byte) 6);
                    return;
                }
                stacks1.remove((int) itemIndex);
            }
            // The old stack's item id is also removed from the HUD's DecoySixteen.
            MainUiState hud = AppContext.ui.hud;
            DecoySixteen decoy = hud.decoy;
            int slotId = stack.itemId;
            if (decoy == null) {
                new MessageView().hide();
                return;
            }
            decoy.remove(slotId);
        }

        // The new stack carries the parsed fields; the zeros are fixed values for its other
        // constructor arguments.
        ItemStack stack2 = new ItemStack(
                itemId,
                quantity,
                refine,
                subType,
                favorite,
                equipped,
                damaged,
                expireTime,
                0,
                0,
                slotInfo,
                0,
                0,
                forgeInfo
        );

        LetterWriteActivity postmanHud = AppContext.ui.hud.letterWriteActivity;
        // Finds the first empty slot; with three slots and the first two filled, slotIdx ends at
        // 2.
        int slotIdx = 0;
        while (slotIdx < postmanHud.items.length && postmanHud.items[slotIdx] != null) slotIdx++;
        // With every slot filled the item is only logged and not shown, but the storage id below
        // is still applied.
        if (slotIdx == postmanHud.items.length) {
            DebugLog2.log("can't add item to rodex: no slot");
        } else {
            // slotKeys, items, icons and counts are parallel arrays indexed by the same slot.
            postmanHud.slotKeys[slotIdx] = itemIndex;
            postmanHud.items[slotIdx] = stack2;
            HotkeyBar hud2 = AppContext.ui.hud;
            if (hud2 == null) {
                new DecoyFive().run();
                return;
            }
            ImageView icon = postmanHud.icons[slotIdx];
            hud2.bind(icon, stack2, false);

            TextView qty = postmanHud.counts[slotIdx];
            String qtyText = Integer.toString(stack2.count);
            if (qty == null) {
                new ConstantHelper().mutate();
                return;
            }
            qty.setText(qtyText);
            if (qty == null) {
                new CharacterStatsPacket().typeCode();
                return;
            }
            qty.setVisibility(View.VISIBLE);

            if (postmanHud == null) {
                new DebugTrace().updateButtons();
                return;
            }
            postmanHud.refresh();
        }

        LetterWriteActivity postmanHud2 = AppContext.ui.hud.letterWriteActivity;
        if (postmanHud2 == null) {
            new SkillsFragment().performAction(-2);
            return;
        }
        postmanHud2.setId(storageId);
    }
}
