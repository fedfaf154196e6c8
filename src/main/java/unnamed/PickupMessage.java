/*
 * Parses an item-pickup packet and shows "<name> has picked up <item>" in the hotkey bar's message
 * view. The fields are read in a fixed order: target id, item id, identifier byte, identified
 * flag, quality, an EquipSlotInfo, a short and a kind byte. When same is set, or the kind index is
 * out of range, nothing is shown. The name comes from the actor's slotTable and stays null if no
 * entry matches.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class PickupMessage extends PacketHandler {
	@Override
	public void handle(ByteBuffer p, int len, boolean same, int ping) {
		// Set before any read, so it holds even on the early returns.
		packetType = 712;
		if(p == null) {new SeededByteMixer().report((byte)0,(byte)5);return;}
		final int targetId = p.getInt();
        final int itemId;
        if(AppContext.settings.largeIds) {
        	if(p == null) {new ErrorReporterW().report((byte)0,(byte)2);return;}
            itemId = p.getInt();
        } else {
            final short rawId = p.getShort();
            MessageDigest digest = DigestHolder.digest;
            // The short is widened without sign, so a raw -1 becomes 65535.
            itemId = 0xffff & (int)rawId;
        }
        if(p == null) {new ErrorLog<>().toArray();return;}
        final int identifierIndex = p.get();
        if(p == null) {new KeyTable().reset();return;}
        final boolean identified = p.get() != 0;
        if(p == null) {new ByteTableCipher().report((byte)1,(byte)1);return;}
        final byte qualityId = p.get();
        final EquipSlotInfo slotCard = new EquipSlotInfo(p);
        if(p == null) {new ByteCipher().report((byte)1,(byte)2);return;}
        final short damageDurabilityOrEquipType = p.getShort();
        if(p == null) {new AlphaHandler().getIntrinsicWidth();return;}
        final int slotCount = p.get();
        // This check comes only after every field is read, so the buffer has already moved past
        // the whole record.
        if(same) {
            return;
        }
        // The byte is read signed, so raw values of 128 and above come out negative and are
        // rejected here.
        if(slotCount < 0 || slotCount >= ProtocolUtils.kinds().length) {
            return;
        }

        final ItemStack item = new ItemStack(itemId, 1, qualityId, ProtocolUtils.kinds()[slotCount], identified, identifierIndex != 0, false, damageDurabilityOrEquipType, 0, 0, slotCard,
                0, 0, null);
        String name = null;
        final SettingList slots = AppContext.game.session.actor.slotTable;
        if(slots != null) {
            // Takes the first entry whose id matches. Later duplicates are ignored.
            for(final SettingEntry entry : slots.entries) {
                if(entry.id == targetId) {
                    name = entry.name;
                    break;
                }
            }
        }
        final MessageView messageView = AppContext.context.hotkeyBar.messageView;
        final StringBuilder builder = ActionTable.startMessage(name, " has picked up ");
        final ItemRepository storage = AppContext.resources.itemRepository;
        if(item == null) {new DecoyFour().report((byte)0,(byte)1);return;}
        final String itemName = item.describe(storage);
        if(builder == null) {Object obj = new Object(); new MapHelper<>().report(obj, -6);return;}
        builder.append(itemName);
        if(builder == null) {new DebugDump().toString();return;}
        final String message = builder.toString();
        if(messageView == null) {new AutoBuyShopActivity().onItemClick(-4, 7);return;}
        messageView.show(message, 0xffff);
	}
}
