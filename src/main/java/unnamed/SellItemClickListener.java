package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class SellItemClickListener {
    public int calls;
    public Object[] last;

    public SellItemClickListener(AutoBuyShopActivity p0) {
        this.last = new Object[]{p0};
    }

    public SellItemClickListener() {
    }
}
