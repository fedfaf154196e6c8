package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Outgoing requests of the NPC dialogs, party and guild chat, the target actions and the shops.
 * The last argument picks the request; each writes the game protocol's layout for its id.
 */
public class PacketBuilder extends FlaggedBase {

    /** A request with no body: 25 stop attacking (0x0118), 24 the reply the server waits for
     * (0x0B1C), 0x0E leave the NPC shop (0x09D4), 0x1C / 0x1D the party and guild lists
     * (0x00F9 / 0x014D); any other value is sent as its own id. */
    public PacketBuilder(int request) {
        switch (request) {
            case 25:
                this.code = 0x0118;
                break;
            case 24:
                this.code = 0x0B1C;
                break;
            case 0x0E:
                this.code = 0x09D4;
                break;
            case 0x1C:
                this.code = 0x00F9;
                this.buffer.put(new byte[24]);
                break;
            case 0x1D:
                this.code = 0x014D;
                break;
            default:
                this.code = (short) request;
                break;
        }
    }

    /** Enter the cash shop (0x0844) with a request kind; kind 2 dismisses the mercenary (0x029F). */
    public PacketBuilder(byte kind) {
        this.code = (short) (kind == 2 ? 0x029F : 0x0844);
        this.buffer.put(kind);
    }

    /** A request about one id: 10 talk to the unit (0x0090), 0x1A ask for a list page (0x08C9). */
    public PacketBuilder(int id, int request) {
        if (request == 10) {
            this.code = 0x0090;
            this.buffer.putInt(id);
            this.buffer.put((byte) 1);
        } else {
            this.code = 0x08C9;
            this.buffer.putShort((short) id);
        }
    }

    /** Expel a member from the party (0x0103): its account id and name in 24 bytes. */
    public PacketBuilder(int accountId, String name) {
        this.code = 0x0103;
        this.buffer.putInt(accountId);
        byte[] field = new byte[24];
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, 23));
        this.buffer.put(field);
    }

    /** Answer a dialog with a number (0x0143), as when a choice is made or the dialog cancelled. */
    public PacketBuilder(int value, boolean flag, Integer request) {
        this.code = 0x0143;
        // The client keeps no NPC id here; the server answers for the dialog it has open.
        this.buffer.putInt(0);
        this.buffer.putInt(value);
    }

    /** Opens the vending shop with this title and the slots' cart items at their prices (0x01B2,
     * variable: the title in 80 bytes, u8 1, then u16 cart index + 2, u16 amount, u32 price each),
     * or, with open false and no slots, gives up the shop being set up. */
    public PacketBuilder(String title, boolean open, java.util.List<InventorySlot> slots) {
        this.code = 0x01B2;
        this.enabled = true;
        this.buffer.put(DigestHolder.encode(title, 3, 80));
        this.buffer.put((byte) (open ? 1 : 0));
        if (slots == null) return;
        for (InventorySlot slot : slots) {
            if (slot.itemView.item == null) continue;
            this.buffer.putShort((short) (slot.itemView.cartKey + 2));
            this.buffer.putShort((short) slot.itemView.item.count);
            this.buffer.putInt(slot.buyAmount);
        }
    }

    public PacketBuilder(String text, int value, Object unused) {
        this.code = 0x01D5;
        this.enabled = true;
        // The client keeps no NPC id here; the server answers for the dialog it has open.
        this.buffer.putInt(0);
        this.buffer.put(text.getBytes(StandardCharsets.UTF_8));
        this.buffer.put((byte) 0);
    }

    /** Party (1, 0x0108) or guild (23, 0x017E) chat: "name : message", variable. */
    public PacketBuilder(String name, String message, int channel) {
        this.code = (short) (channel == 1 ? 0x0108 : 0x017E);
        this.enabled = true;
        this.buffer.put((name + " : " + message).getBytes(StandardCharsets.UTF_8));
        this.buffer.put((byte) 0);
    }
}
