package unnamed;

/**
 * Tag that leads from a menu item to the holder of its menu.
 */
public class SlotPacketTag implements PacketTag {
    public final SlotHolder holder;

    public SlotPacketTag(SlotHolder holder) {
        this.holder = holder;
    }

    /** Holds the menu of a tagged item. */
    public static class SlotHolder {
        public MenuSlot slot;
    }
}
