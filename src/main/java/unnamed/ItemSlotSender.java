package unnamed;

/**
 * Keeps the last list of items with their amounts and cells the map server sent (0x9FA), for
 * the window that shows them.
 */
public class ItemSlotSender {
    public static SlotEntry[] items = new SlotEntry[0];

    public static void send(SlotEntry[] list) {
        items = list;
    }
}
