package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class BuyButtonClickListener {
    public int calls;
    public Object[] last;

    public BuyButtonClickListener(AutoBuyShopActivity p0) {
        this.last = new Object[]{p0};
    }

    public BuyButtonClickListener() {
    }
}
