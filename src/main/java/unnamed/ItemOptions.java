package unnamed;

/**
 * The random options of an item as a packet gives them.
 */
public class ItemOptions extends ItemSource2 {
    public ItemOptions(java.nio.ByteBuffer buffer) {
        super(buffer);
    }
}
