package unnamed;

/**
 * The state of an in-app purchase, by the index the billing service sends.
 */
public enum PurchaseState {
    PURCHASED,
    CANCELED,
    REFUNDED
}
