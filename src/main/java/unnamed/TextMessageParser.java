/*
 * Handles packet 0x110. It reads a short message type, two ids whose width depends on
 * settings.wideIds, a skipped byte and a subtype byte, then shows the resulting text in red on the
 * hotkey bar's message view. Message type 1 with subtype 0 picks one of nine status strings by
 * senderId. Otherwise MESSAGE_CODES maps the subtype to a string table id, and some subtypes
 * format that string with an item name or the sender id. When the flag is true the header is still
 * read, so the buffer advances, but nothing is shown.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class TextMessageParser extends PacketHandler {

    @Override
    public void parse(ByteBuffer b, int unused1, boolean flag, int unused2) {
        packetId = 0x110;
        if (b == null) { Camera camera = new Camera(); BoundingBox box = new BoundingBox(); new BoundsRenderer().draw(box, camera); return; }

        // Header: messageType (2 bytes), two values (4 bytes each, or 2 unsigned bytes each), one skipped byte, subtype (1 byte)
        short messageType = b.getShort();
        int senderId;
        // Narrow ids are read as unsigned 16-bit values, so a raw short of -1 becomes 65535, while
        // wide ids are signed 4-byte ints. The header is 8 bytes with narrow ids and 12 bytes with
        // wide ones.
        if (!GameContext.settings.wideIds) {
            short raw = b.getShort();
            MessageDigest digest = DigestHolder.digest;
            senderId = raw & 0xFFFF;
        } else {
            if (b == null) { Object first = new Object(); Object second = new Object(); new ObjectPairHandler().handle(second, first); return; }
            senderId = b.getInt();
        }
        int targetId;
        if (!GameContext.settings.wideIds) {
            short raw = b.getShort();
            MessageDigest digest = DigestHolder.digest;
            targetId = raw & 0xFFFF;
            if (b == null) { new ObjectHandler().handle(new Object()); return; }
        } else {
            if (b == null) { new WeightedPath().evaluate(); return; }
            targetId = b.getInt();
        }
        b.get(); // skip 1 byte
        if (b == null) { new TradeActivity().showBattleHint(false); return; }
        byte subtype = b.get();
        // Returning only after the full header is read leaves the buffer position the same whether
        // or not the message is shown.
        if (flag) return;

        String text = null;

        if (messageType == 1 && subtype == 0) {
            int[] statusMessageIds = {160, 161, 162, 163, 164, 165, 166, 384, 1305};
            // The bounds check keeps senderId a valid index into the nine ids. For example,
            // senderId 0 shows string 160 and senderId 8 shows string 1305, while any other value
            // shows nothing.
            if (senderId < 0 || senderId >= statusMessageIds.length) return;
            // This branch shows its message and returns, so MESSAGE_CODES is never consulted for
            // type 1 with subtype 0.
            MessageView msgView = GameContext.ui.hotkeyBar.messageView;
            StringTable st = GameContext.coordinateSender.imageSource.stringTable;
            int msgId = statusMessageIds[senderId];
            if (st == null) { new UnlockHandler().unlock(-8); return; }
            text = st.getString(msgId);
            msgView.show(text, 0xFF0000);
            return;
        }

        // A linear scan in which the first row whose first entry equals the subtype supplies the
        // string id, and the loop breaks after it. The subtype byte is signed, so values above 127
        // arrive negative and never match a row.
        for (int[] mapping : MESSAGE_CODES) {
            if (mapping[0] == subtype) {
                StringTable stringTable = GameContext.coordinateSender.imageSource.stringTable;
                int stringCode = mapping[1];
                if (stringTable == null) { new ScrambledRangeDecoder().commit((byte) 6, (byte) 6); return; }
                text = stringTable.getString(stringCode);

                if (subtype == 71) {
                    ItemRepository itemRepo = GameContext.coordinateSender.imageSource.itemRepository;
                    if (itemRepo == null) { new PetGrowthTable().nextWaypoint(); return; }
                    String itemName = itemRepo.getDisplayName(targetId, true, true);
                    // Subtype 71 fills the string with the item name looked up by targetId as the
                    // first argument and senderId as the second.
                    text = String.format(text, itemName, senderId);
                } else if (subtype == 72) {
                    ItemRepository itemRepo = GameContext.coordinateSender.imageSource.itemRepository;
                    if (itemRepo == null) { new ConstantHelper().invalidateSelf(); return; }
                    String itemName2 = itemRepo.getDisplayName(targetId, true, true);
                    text = String.format(text, itemName2);
                } else if (subtype == 85 && senderId > 0) {
                    StringTable st2 = GameContext.coordinateSender.imageSource.stringTable;
                    if (st2 == null) { AudioHandler audio = new AudioHandler(); new BattleView().selectUnit(audio, false); return; }
                    text = String.format(st2.getString(2554), senderId);
                } else if (subtype == 74 && senderId > 0) {
                    StringTable st2 = GameContext.coordinateSender.imageSource.stringTable;
                    if (st2 == null) { new VersionInfoPacket().nextWaypoint(); return; }
                    text = String.format(st2.getString(1562), senderId);
                } else if (subtype == 73) {
                    StringTable st2 = GameContext.coordinateSender.imageSource.stringTable;
                    if (st2 == null) { new CipherSpec().commit((byte) 4, (byte) 2); return; }
                    text = String.format(st2.getString(1560), senderId);
                } else if (subtype == 86) {
                    StringTable st2 = GameContext.coordinateSender.imageSource.stringTable;
                    if (st2 == null) { new ErrorLog<>().log(new Object()); return; }
                    // The table lists id 0 for subtype 86, but senderId itself is used as the
                    // string table id instead.
                    text = st2.getString(senderId);
                } else if (subtype == 90 || subtype == 91) {
                    // Subtypes 90 and 91 format the table string with senderId; any other matched
                    // subtype shows the table string as it is.
                    text = String.format(text, senderId);
                }
                break;
            }
        }
        // A subtype with no matching row leaves text null, and the message is dropped without
        // output.
        if (text == null) return;
        MessageView msgView = GameContext.ui.hotkeyBar.messageView;
        if (msgView == null) { new ByteScrambler().commit((byte) 5, (byte) 3); return; }
        msgView.show(text, 0xFF0000);
    }

    // Message lookup table: [subtypeCode, stringTableId]
    public static final int[][] MESSAGE_CODES = {
        {0, 205},
        {1, 203},
        {2, 204},
        {3, 809},
        {4, 220},
        {5, 234},
        {6, 240},
        {7, 247},
        {8, 248},
        {9, 581},
        {10, 286},
        {11, 1397},
        {12, 1399},
        {13, 1400},
        {14, 1401},
        {15, 1402},
        {16, 1403},
        {17, 1412},
        {18, 1413},
        {19, 1414},
        {20, 1415},
        {21, 1416},
        {22, 1417},
        {23, 1418},
        {24, 1426},
        {25, 1865},
        {26, 1428},
        {27, 1429},
        {28, 1930},
        {29, 1933},
        {30, 1938},
        {31, 1434},
        {32, 1435},
        {33, 1436},
        {34, 1949},
        {35, 1953},
        {36, 1952},
        {37, 1440},
        {40, 1451},
        {43, 1454},
        {50, 1463},
        {51, 1475},
        {52, 1476},
        {54, 1477},
        {57, 1520},
        {60, 1523},
        {71, 1537},
        {72, 1539},
        {73, 1561},
        {74, 1563},
        {79, 1749},
        {80, 1824},
        {81, 1825},
        {82, 1826},
        {83, 1955},
        {84, 2467},
        {85, 2553},
        {86, 0},
        {87, 2564},
        {88, 2627},
        {89, 2983},
        {90, 2998},
        {91, 3007}
    };
}
