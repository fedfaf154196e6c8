package unnamed;

import java.util.HashMap;

/**
 * Handler of table slot 340, whose packet id and layout are not known. Its static process and
 * handle put the item records of the second item list (category 1 of 0x0B0A, and 0x2D2) into the
 * cart, keyed as the inventory is (slot number minus 2).
 */
public class PacketReader4 extends PacketHandler {

    public static void process(HeaderData[] records) {
        ErrorPacketJ session = AppContext.session;
        if (session.cart == null) {
            session.cart = new ActorState();
        }
        HashMap<Integer, ItemStack> items = session.cart.items;
        for (HeaderData record : records) {
            items.put(record.slotNumber - 2, new ItemStack(record));
        }
    }

    public static void handle(HeaderData[] records) {
        process(records);
    }
}
