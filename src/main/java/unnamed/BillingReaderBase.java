package unnamed;

/**
 * Base of the in-app billing readers: the purchase state last read, and where it came from.
 */
public class BillingReaderBase extends PacketHandler {
    public final Object source;
    public PurchaseState state;

    public BillingReaderBase(Object source) {
        this.source = source;
    }
}
