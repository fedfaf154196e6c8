package unnamed;

/**
 * Outgoing packet whose id and body are chosen by its constructor shape and, where shapes repeat,
 * by a trailing selector: emotions, guild and party requests and answers, rankings, cart moves,
 * NPC dialog answers, deleting characters, buying stores, chat rooms, entering the char server, the direction of the joystick mode, the time request and the client hash
 * sent first after connecting.
 */
public class OutgoingPacket extends FlaggedBase {

    /** The client hash (0x204): 16 bytes, given as 32 hex digits or as the bytes. */
    public OutgoingPacket(String hexDigest) {
        this(hexToBytes(hexDigest));
    }

    public OutgoingPacket(byte[] digest) {
        this.code = 0x204;
        byte[] hash = new byte[16];
        System.arraycopy(digest, 0, hash, 0, Math.min(16, digest.length));
        this.buffer.put(hash);
    }

    /**
     * An id with a u32: 28 asks a character to trade (0xE4, account id), 0x146 closes an NPC dialog
     * (0x146, npc id), 27 asks for its next page (0xB9), 26 asks for a guild emblem
     * (0x151, guild id), 0xFC invites a character to the party (0xFC, account id), 8 answers 0xA29
     * (0xA2A).
     */
    public OutgoingPacket(int value, int selector) {
        switch (selector) {
            case 28:
                this.code = 0xE4;
                break;
            case 0x146:
                this.code = 0x146;
                break;
            case 27:
                this.code = 0xB9;
                break;
            case 26:
                this.code = 0x151;
                break;
            case 0xFC:
                this.code = 0xFC;
                break;
            default:
                this.code = 0xA2A;
                break;
        }
        this.buffer.putInt(value);
    }

    /**
     * An answer to an invitation: 29 joins a guild or not (0x16B), 24 answers an alliance request
     * (0x172). u32 the inviting id, u32 1 to accept or 0.
     */
    public OutgoingPacket(int id, boolean accept, int selector) {
        this.code = (short) (selector == 24 ? 0x172 : 0x16B);
        this.buffer.putInt(id);
        this.buffer.putInt(accept ? 1 : 0);
    }

    /** Moves an amount of an item between inventory and cart: to the cart (0x126) or back (0x127). */
    public OutgoingPacket(int index, int amount, boolean toCart) {
        this.code = (short) (toCart ? 0x126 : 0x127);
        this.buffer.putShort((short) (index + 2));
        this.buffer.putInt(amount);
    }

    /** A ranking request of the premium servers (0x97C): the ranking type. */
    public OutgoingPacket(int type, String unused, String unused2) {
        this.code = 0x97C;
        this.buffer.putShort((short) type);
    }

    /** A guild window request (0x14F): the page, 0 info to 4 skills. */
    public OutgoingPacket(int page, String unused, String unused2, String unused3) {
        this.code = 0x14F;
        this.buffer.putInt(page);
    }

    /**
     * A packet without body: 9 the alchemist ranking (0x218), 12 the blacksmith ranking (0x217),
     * 16 leaves the chat room (0xE3), 3 acknowledges the master server's 0x9007.
     */
    public OutgoingPacket(int selector) {
        switch (selector) {
            case 9:
                this.code = 0x218;
                break;
            case 12:
                this.code = 0x217;
                break;
            case 16:
                this.code = 0xE3;
                break;
            default:
                this.code = (short) 0x9007;
                break;
        }
    }

    /** An emotion (0xBF): its number. */
    public OutgoingPacket(int emotion, ActionTable unused) {
        this.code = 0xBF;
        this.buffer.put((byte) emotion);
    }

    /** The time request (0x7E) with the client's estimate of the server tick. */
    public OutgoingPacket(String unused, String unused2, int tick) {
        this.code = 0x7E;
        this.buffer.putInt(tick);
    }

    /** Text typed for an NPC's input box (0x1D5, variable): u32 npc id, the text, a zero. */
    public OutgoingPacket(int npcId, String text) {
        this.code = 0x1D5;
        this.enabled = true;
        this.buffer.putInt(npcId);
        this.buffer.put(text.getBytes(AppContext.CHARSET));
        this.buffer.put((byte) 0);
    }

    /** Founds a guild (0x165): u32 the character (the server takes the session's), name24. */
    public OutgoingPacket(String guildName, int selector) {
        this.code = 0x165;
        this.buffer.putInt(0);
        putName(guildName);
    }

    /**
     * Founds a party (0x1E8): name24, u8 how items are picked up, u8 how they are shared, each the
     * page's choice (1 or 2) minus one, as BufferedIntWriter sends them.
     */
    public OutgoingPacket(String partyName, int pickup, int share) {
        this.code = 0x1E8;
        putName(partyName);
        this.buffer.put((byte) (pickup - 1));
        this.buffer.put((byte) (share - 1));
    }

    /**
     * Opens a chat room (0xD5, variable): u16 the member limit, u8 1 for a public room, an 8-byte
     * password, then the title.
     */
    public OutgoingPacket(int limit, boolean isPublic, String password, String title) {
        this.code = 0xD5;
        this.enabled = true;
        this.buffer.putShort((short) limit);
        this.buffer.put((byte) (isPublic ? 1 : 0));
        byte[] pass = password.getBytes(AppContext.CHARSET);
        byte[] field = new byte[8];
        System.arraycopy(pass, 0, field, 0, Math.min(8, pass.length));
        this.buffer.put(field);
        this.buffer.put(title.getBytes(AppContext.CHARSET));
    }

    /**
     * Enters the char server (0x65): u32 account id, u32 and u32 the login ids, u16 0, u8 the sex,
     * as the login server's accept gave them.
     */
    public OutgoingPacket(int accountId, int loginId1, int loginId2, byte sex) {
        this.code = 0x65;
        this.buffer.putInt(accountId);
        this.buffer.putInt(loginId1);
        this.buffer.putInt(loginId2);
        this.buffer.putShort((short) 0);
        this.buffer.put(sex);
    }

    /**
     * Sells to a buying store (0x819, variable): u32 the store owner, u32 the store id, then per
     * item u16 the inventory index, u16 the item id and u16 the amount. The selection's holders
     * keep the inventory place as their count and the amount as their item's count.
     */
    public OutgoingPacket(int ownerId, int storeId, java.util.List<ProductViewHolder> items) {
        this.code = 0x819;
        this.enabled = true;
        this.buffer.putInt(ownerId);
        this.buffer.putInt(storeId);
        for (ProductViewHolder h : items) {
            this.buffer.putShort((short) (h.count + 2));
            this.buffer.putShort((short) h.item.itemId);
            this.buffer.putShort((short) h.item.count);
        }
    }

    /** Invites a character to the guild (0x168): u32 its account id, u32 the own account and char ids. */
    public OutgoingPacket(Actor target, int accountId, int charId) {
        this.code = 0x168;
        this.buffer.putInt(target.id);
        this.buffer.putInt(accountId);
        this.buffer.putInt(charId);
    }

    /** Deletes a character, confirmed by the account's e-mail (0x68): u32 char id, e-mail in 40 bytes. */
    public OutgoingPacket(CharacterData character, String email) {
        this.code = 0x68;
        this.buffer.putInt(character.charId);
        byte[] field = new byte[40];
        byte[] bytes = email.getBytes(AppContext.CHARSET);
        System.arraycopy(bytes, 0, field, 0, Math.min(39, bytes.length));
        this.buffer.put(field);
    }

    /**
     * Deletes a character, confirmed by the birth date (0x829): u32 char id, the date as six digits
     * YYMMDD (a date typed as YYYYMMDD loses its century).
     */
    public OutgoingPacket(CharacterData character, String birthDate, boolean byBirthDate) {
        this.code = 0x829;
        this.buffer.putInt(character.charId);
        String digits = birthDate.length() == 8 ? birthDate.substring(2) : birthDate;
        byte[] field = new byte[6];
        byte[] bytes = digits.getBytes(AppContext.CHARSET);
        System.arraycopy(bytes, 0, field, 0, Math.min(6, bytes.length));
        this.buffer.put(field);
    }

    /** Agrees to the place the server asked about (0x254): u8 which, 0 as the request kept none. */
    public OutgoingPacket(ConfirmDialogPacket request) {
        this.code = 0x254;
        this.buffer.put((byte) 0);
    }

    /** The direction the character faces in the joystick mode (0x9B): u16 head 0, u8 direction. */
    public OutgoingPacket(byte direction) {
        this.code = 0x9B;
        this.buffer.putShort((short) 0);
        this.buffer.put(direction);
    }

    // A name in a 24-byte field, zero padded.
    public void putName(String name) {
        byte[] bytes = name.getBytes(AppContext.CHARSET);
        byte[] field = new byte[24];
        System.arraycopy(bytes, 0, field, 0, Math.min(23, bytes.length));
        this.buffer.put(field);
    }

    public static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
