package unnamed;

import java.nio.ByteBuffer;

/**
 * The random options of an item, as the trade item packet (0xA09) gives them after its cards.
 */
public class ItemSourceInfo extends ItemOptions {
    public ItemSourceInfo(ByteBuffer in) {
        super(in);
    }
}
