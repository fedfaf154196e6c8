package unnamed;

/**
 * Moves an amount of an item between cart and storage: direction 14 from the cart to storage
 * (0x0129, u16 cart slot+2), 13 from storage to the cart (0x0128, u16 storage slot+1); then u32
 * amount.
 */
public class SlotTransferRequest extends FlaggedBase {
    public SlotTransferRequest(int slot, int amount, int direction) {
        if (direction == 14) {
            code = 0x0129;
            buffer.putShort((short) (slot + 2));
        } else {
            code = 0x0128;
            buffer.putShort((short) (slot + 1));
        }
        buffer.putInt(amount);
    }
}
