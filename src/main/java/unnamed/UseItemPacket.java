package unnamed;

/**
 * Uses the item in an inventory slot (0x00A7), as a hotkey does.
 */
public class UseItemPacket extends PoolEntry {
    public UseItemPacket(short slot) {
        super(slot);
    }
}
