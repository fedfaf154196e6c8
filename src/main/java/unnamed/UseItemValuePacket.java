package unnamed;

/**
 * Equips the item in an inventory slot at its equip location (0x00A9: u16 slot+2, u16 location).
 */
public class UseItemValuePacket extends FlaggedBase {
    public UseItemValuePacket(short slot, int location) {
        code = 0x00A9;
        buffer.putShort((short) (slot + 2));
        buffer.putShort((short) location);
    }
}
