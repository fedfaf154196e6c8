package unnamed;

/**
 * Outgoing requests, told apart by the selector that ends each constructor: character-list page
 * (0x11), rank list (2), trade lock (6) and trade (5), close the vending shop (11), character
 * select (slot, 18), a unit's buying store (id, 12), cancel a deletion (charId, 15), card list
 * for a card (slot, 9), an item from the cart (slot, amount, 1), put on an item (slot, 1, 0),
 * take off equipment (slot), the warp point chosen for a skill (skillId, map name or "cancel"),
 * and a whisper (name, message).
 */
public class BirthDateRequest extends FlaggedBase {

    public BirthDateRequest(int kind) {
        switch (kind) {
            case 2: code = 0x0225; break;     // rank list
            case 6: code = 0x00EB; break;     // trade: lock the offer
            case 5: code = 0x00EF; break;     // trade: exchange
            case 11: code = 0x012E; break;    // close the vending shop
            default: code = 0x09A1; break;    // 0x11: next character-list page
        }
    }

    public BirthDateRequest(int value, int kind) {
        switch (kind) {
            case 15:                          // cancel a character's deletion
                code = 0x082B;
                buffer.putInt(value);
                break;
            case 9:                           // cards that fit, for the card at this slot
                code = 0x017A;
                buffer.putShort((short) (value + 2));
                break;
            case 12:                          // the buying store of the unit with this id
                code = 0x0817;
                buffer.putInt(value);
                break;
            default:                          // 18: select the character in this slot
                code = 0x0066;
                buffer.put((byte) value);
                break;
        }
    }

    /**
     * Moves amount of the cart item at slot to the inventory (kind 1), or puts on the inventory
     * item at slot where it can be worn (kind 0: 0x00A9, u16 slot+2, u16 location; the amount is
     * the stack's, one).
     */
    public BirthDateRequest(int slot, int amount, int kind) {
        code = (short) (kind == 1 ? 0x0127 : 0x00A9);
        buffer.putShort((short) (slot + 2));
        if (kind == 1) buffer.putInt(amount);
        else buffer.putShort((short) AppContext.player.actor.items.get(slot).getSpecialPower());
    }

    /** Takes off the equipment at this slot. */
    public BirthDateRequest(short slot) {
        code = 0x00AB;
        buffer.putShort((short) (slot + 2));
    }

    /** The warp point chosen for a skill: a map name of 16 bytes, "cancel" to choose none. */
    public BirthDateRequest(short skillId, String mapName) {
        code = 0x011B;
        buffer.putShort(skillId);
        putFixed(mapName, 16);
    }

    /** A whisper to name: the name in 24 bytes, then the message ending in a zero byte. */
    public BirthDateRequest(String name, String message) {
        code = 0x0096;
        enabled = true;
        // the name and text the echo of the server's answer (0x98) shows
        InputHandler.nick = name;
        InputHandler.suffix = message;
        putFixed(name, 24);
        buffer.put(message.getBytes(StringTable.charset(3)));
        buffer.put((byte) 0);
    }

    private void putFixed(String text, int width) {
        byte[] bytes = text.getBytes(StringTable.charset(3));
        byte[] field = new byte[width];
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, width - 1));
        buffer.put(field);
    }
}
