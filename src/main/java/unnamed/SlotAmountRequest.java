package unnamed;

/**
 * Moves an amount of an inventory item into the cart (0x0126: u16 slot+2, u32 amount).
 */
public class SlotAmountRequest extends FlaggedBase {
    public SlotAmountRequest(int slot, int amount) {
        code = 0x0126;
        buffer.putShort((short) (slot + 2));
        buffer.putInt(amount);
    }
}
