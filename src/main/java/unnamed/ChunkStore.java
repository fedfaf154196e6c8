package unnamed;

/**
 * The equipment items in the cart, as the last cart list (0x122 or 0xA0F) gave them.
 */
public class ChunkStore {
    public static ChunkInfo[] cartEquipment = new ChunkInfo[0];

    public static void apply(ChunkInfo[] records) {
        cartEquipment = records;
    }
}
