package unnamed;

import com.motroline.andro.R;

/**
 * The cart window the inventory's Cart tab opens: the cart page (CartPagerFragment) with its item
 * count and weight line. A tap on an item takes it back to the inventory (into the vending list or
 * the storage while one of those is up), a long press opens its item menu.
 */
public class CartScreen extends DialogPanel {
    public final CartPagerFragment page;

    public CartScreen() {
        super(R.layout.inventory_pager_cart);
        this.page = new CartPagerFragment();
        // The window is the page itself.
        this.view = this.rootView = this.root = this.contentView = this.page.rootView;
    }

    /** The cart page moves items to the windows that are up now: the vending list and the storage. */
    @Override
    public void onShow() {
        TradeState trade = new TradeState();
        trade.cart = AppContext.activity.hotkeys.vendingScreen;
        trade.storage = AppContext.activity.hotkeys.storage;
        AppContext.session.trade = trade;
        super.onShow();
    }

    @Override
    public void update() {
        this.page.refresh();
        this.page.updateSummary();
    }
}
