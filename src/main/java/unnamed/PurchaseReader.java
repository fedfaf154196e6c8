/*
 * Reads a purchase state from a buffer as an int index into PurchaseState's constants and stores
 * it in the inherited state field.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PurchaseReader extends BillingReaderBase {
    public PurchaseReader() {
        super(null);
    }

    @Override
    public void read(ByteBuffer buffer, int offset, boolean supported, int size) {
        PurchaseState[] states = PurchaseState.values();
        if(buffer == null) {
            new PositionAdapter().getItemId(5);
            return;
        }

        // The int at the buffer's current position selects the constant by ordinal; an index past
        // the last constant throws ArrayIndexOutOfBoundsException.
        super.state = states[buffer.getInt()];
        if(!supported) {
            throw new UnsupportedOperationException("In-app purchase not supported");
        }
    }
}
