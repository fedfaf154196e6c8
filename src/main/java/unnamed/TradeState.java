package unnamed;

/**
 * The windows items of the cart can be moved to while they are open: the vending list (cart) and
 * the storage.
 */
public class TradeState {
    public DialogPanel cart;
    public DialogPanel storage;
}
