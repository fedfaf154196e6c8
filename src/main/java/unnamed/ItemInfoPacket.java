/*
 * Parses one storage-item record in wire order: the item id, an int, an amount, four single bytes,
 * then card slots and item options, each read by its own constructor from the same buffer. Unless
 * isDecoded is set, the fields are passed on to PacketHandler4.addStorageItem.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Пакет 0xa0a
 */
public class ItemInfoPacket extends PacketHandler {

    @Override
    public void parse(ByteBuffer buffer, int expectedSize, boolean isDecoded, int gblSeqId) {
        opcode = 2570;
        if (buffer == null) {
            new HelperH().check();
            return;
        }
        short itemid = buffer.getShort();
        if (buffer == null) {
            new SeededByteMixer().report((byte) 3, (byte) 6);
            return;
        }
        int fail = buffer.getInt();
        int amount;
        // The amount's width depends on the compact setting: a 4-byte int, or an unsigned 2-byte
        // short. The 0xFFFF mask turns a raw short of -1 into 65535 instead of a negative count.
        if (AppContext.settings.compact) {
            if (buffer == null) {
                new BinaryPacket().check();
                return;
            }
            amount = buffer.getInt();
        } else {
            short buf = buffer.getShort();
            MessageDigest complexbytes = DigestHolder.sharedDigest;
            amount = buf & 0xFFFF;
        }
        if (buffer == null) {

            byte[] bs = new byte[5];
            new ConfigHolder().fill(bs);
            return;
        }
        byte identify = buffer.get();
        if (buffer == null) {
            new PetGrowthTable().report((byte) 3, (byte) 6);
            return;
        }
        byte attribute = buffer.get();
        if (buffer == null) {
            Object o = new Object();
            new IntSparseMap<>().put(0, (Object) o);
            return;
        }
        byte refine = buffer.get();
        if (buffer == null) {
            new SkillsAdapter().getCount();
            return;
        }
        byte cards = buffer.get();
        // CardSlots and then ItemOptions consume bytes in this order, so reordering them would
        // shift every field they read.
        CardSlots eqSlotInfo = new CardSlots(buffer);
        ItemOptions source = new ItemOptions(buffer);

        // With isDecoded the record is still read through, but nothing is stored.
        if (isDecoded) return;
        // дальнейшая обработка пакета
        PacketHandler4.addStorageItem(itemid, fail, amount, identify, attribute, refine, cards, eqSlotInfo, source);
    }
}
