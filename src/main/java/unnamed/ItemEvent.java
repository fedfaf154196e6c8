package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Outgoing requests of the mail box, the auto-spell and skill windows and the companion AI. The
 * last int of the constructor picks the request; each writes the game protocol's layout for its
 * id into the buffer.
 */
public class ItemEvent extends FlaggedBase {

    /** A request with no body: 1 the memo (0x011D), 5 close the storage (0x00F7), 12 open the
     * mail box (0x09E8), 15 open a new letter (0x0A12). */
    public ItemEvent(int tag) {
        switch (tag) {
            case 1:
                this.code = 0x011D;
                break;
            case 5:
                this.code = 0x00F7;
                break;
            case 12:
                this.code = 0x09E8;
                this.buffer.put((byte) 0);
                this.buffer.putLong(0L);
                break;
            case 15:
                this.code = 0x0A12;
                this.buffer.put(new byte[24]);
                break;
            default:
                this.code = (short) tag;
                break;
        }
    }

    /** Raise a skill one level (0x0112). */
    public ItemEvent(short skillId) {
        this.code = 0x0112;
        this.buffer.putShort(skillId);
    }

    /** A request about one id: 7 a zeny amount (0x0208), 10 a chosen item (0x01FD), 25 an input
     * cleared (0x0A13), 26 the chosen auto-spell (0x01CE), 28 a chosen entry (0x0A70). */
    public ItemEvent(int value, int tag) {
        switch (tag) {
            case 7:
                this.code = 0x0208;
                this.buffer.putInt(value);
                break;
            case 10:
                this.code = 0x01FD;
                this.buffer.putShort((short) value);
                break;
            case 25:
                this.code = 0x0A13;
                this.buffer.putInt(value);
                break;
            case 26:
                this.code = 0x01CE;
                this.buffer.putInt(value);
                break;
            default:
                this.code = 0x0A70;
                this.buffer.putInt(value);
                break;
        }
    }

    /** Start a new letter (0x0A08): the recipient's name in 24 bytes, none given here. */
    public ItemEvent(Object unused, int tag) {
        this.code = 0x0A08;
        this.buffer.put(new byte[24]);
    }

    /** A request about an id and an amount: 3 an NPC menu choice (0x00B8), 4 a number for an NPC
     * (0x0143), 2 the companion acts on a target (0x0233), 14 add an
     * item to the letter (0x0A04: its inventory index + 2 and the amount), 16 take a letter's
     * items (0x09F3), 17 take a letter's zeny
     * (0x09F1), 19 read a letter (0x09EA), 23 delete a letter (0x09F5). */
    public ItemEvent(int first, int second, int tag) {
        switch (tag) {
            case 3:                           // the NPC menu entry chosen, from 1; 255 cancels (0x00B8)
                this.code = 0x00B8;
                this.buffer.putInt(first);
                this.buffer.put((byte) second);
                break;
            case 4:                           // the number typed for the NPC (0x0143)
                this.code = 0x0143;
                this.buffer.putInt(first);
                this.buffer.putInt(second);
                break;
            case 2:
                this.code = 0x0233;
                this.buffer.putInt(first);
                this.buffer.putInt(second);
                this.buffer.put((byte) 0);
                break;
            case 14:
                this.code = 0x0A04;
                this.buffer.putShort((short) (first + 2));
                this.buffer.putShort((short) second);
                break;
            case 16:
                this.code = 0x09F3;
                this.buffer.putLong(first);
                this.buffer.put((byte) second);
                break;
            case 17:
                this.code = 0x09F1;
                this.buffer.putLong(first);
                this.buffer.put((byte) second);
                break;
            case 19:
                this.code = 0x09EA;
                this.buffer.put((byte) first);
                this.buffer.putLong(second);
                break;
            default:
                this.code = 0x09F5;
                this.buffer.put((byte) 0);
                this.buffer.putLong(first);
                break;
        }
    }

    /** The next page of letters (0x09EF): the page and the last letter id seen. */
    public ItemEvent(int page, long lastId, int tag) {
        this.code = 0x09EF;
        this.buffer.put((byte) page);
        this.buffer.putLong(lastId);
    }

    /** Move a companion to a cell (0x0232): its id, then x and y packed in three bytes with the
     * direction. */
    public ItemEvent(int id, short x, short y) {
        this.code = 0x0232;
        this.buffer.putInt(id);
        this.buffer.put((byte) (x >> 2));
        this.buffer.put((byte) ((x << 6) | ((y >> 4) & 0x3F)));
        this.buffer.put((byte) (y << 4));
    }

    /** Send a letter (0x0A6E, variable): receiver and sender names, zeny, title and body lengths,
     * the receiver's character id, then title and body. */
    public ItemEvent(String subject, long zeny, String body, String name) {
        this(subject, zeny, body, name, 0);
    }

    public ItemEvent(String subject, long zeny, String body, String name, int charId) {
        this.code = 0x0A6E;
        this.enabled = true;
        byte[] title = (subject + "\0").getBytes(StandardCharsets.UTF_8);
        byte[] text = (body + "\0").getBytes(StandardCharsets.UTF_8);
        byte[] receiver = new byte[24];
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(nameBytes, 0, receiver, 0, Math.min(23, nameBytes.length));
        this.buffer.put(receiver);
        this.buffer.put(new byte[24]);
        this.buffer.putLong(zeny);
        this.buffer.putShort((short) title.length);
        this.buffer.putShort((short) text.length);
        this.buffer.putInt(charId);
        this.buffer.put(title);
        this.buffer.put(text);
    }
}
