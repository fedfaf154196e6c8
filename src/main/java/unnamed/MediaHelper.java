package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.motroline.andro.R;

/**
 * The cash shop window: the shop's items (grid), the amount to add, the basket (resultGrid) and
 * the purchase button, built into a plain window frame whose first button tells where cash
 * points are bought. The basket is accepted while its total stays within the player's cash
 * points; the server buys it. The guard branches call its other members, which keep what they
 * were given.
 */
public class MediaHelper extends DialogPanel {
    public GridView grid;
    public GridView resultGrid;
    public EditText amountInput;
    public Button purchaseButton;
    /** The shop item picked in the grid, -1 for none. */
    public int selected = -1;
    public int selectedIndex = -1;
    /** The player's cash points. */
    public int cashPoints;
    public CashShopItemHolder[] basket = new CashShopItemHolder[0];
    public int lastCode;
    public boolean failed;

    public MediaHelper() {
        super(R.layout.npcbuysell);
        Context context = this.view.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        this.grid = new GridView(context);
        this.grid.setNumColumns(2);
        this.grid.setOnItemClickListener(new ItemClickListener3(this));
        this.amountInput = new EditText(context);
        this.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.amountInput.setText("1");
        this.resultGrid = new GridView(context);
        this.resultGrid.setNumColumns(2);
        this.resultGrid.setOnItemClickListener(new GridItemClickListener2(this));
        this.purchaseButton = new Button(context);
        this.purchaseButton.setText("Add");
        this.purchaseButton.setOnClickListener(new PurchaseClickListener2(this));
        content.addView(this.grid);
        content.addView(this.amountInput);
        content.addView(this.resultGrid);
        content.addView(this.purchaseButton);
        if (this.view instanceof ViewGroup) {
            ((ViewGroup) this.view).addView(content);
        }
        // the frame's first button tells where cash points are bought; its second has no use here
        Button notice = (Button) this.view.findViewById(R.id.button1);
        notice.setText("Cash points");
        notice.setOnClickListener(new CashPointDialogListener(this));
        this.view.findViewById(R.id.button2).setVisibility(View.GONE);
    }

    /** The basket. */
    public CashShopItemHolder[] getItems() {
        return this.basket;
    }

    /** Takes the basket when its total fits the cash points; null when it does not. */
    public CashShopItemHolder[] tryAdd(CashShopItemHolder[] items) {
        long total = 0;
        if (items != null) {
            for (CashShopItemHolder item : items) {
                total += (long) item.cashPoints * item.quantity;
            }
        }
        if (total > this.cashPoints) {
            return null;
        }
        this.basket = items == null ? new CashShopItemHolder[0] : items;
        return this.basket;
    }

    /** Asks the server to buy the basket (0x288); its answer comes to purchased. */
    public void purchase() {
        AppContext.connection.send(new ShopRequest(this.basket));
    }

    /** The server's answer: the cash points left; a purchase made (result 0) empties the basket. */
    public void purchased(int cashPoints, int result) {
        this.cashPoints = cashPoints;
        if (result != 0) {
            return;
        }
        this.basket = new CashShopItemHolder[0];
        this.resultGrid.setAdapter(new MenuAdapter<CashShopItemHolder>(this.basket));
        this.purchaseButton.setText("Add");
        this.purchaseButton.setOnClickListener(new PurchaseClickListener2(this));
        refresh();
    }

    /** Shows the selection and the basket again. */
    public void refresh() {
        this.selected = this.selectedIndex;
        this.grid.invalidateViews();
        this.resultGrid.invalidateViews();
    }

    @Override
    public void update() {
        refresh();
    }

    @Override
    public void onShow() {
        refresh();
    }

    @Override
    public void onHide() {
        this.selectedIndex = -1;
        this.selected = -1;
    }

    public void play() {
        refresh();
    }

    public void handle() {
        refresh();
    }

    public void check() {
        this.failed = this.cashPoints < 0;
    }

    public void fail() {
        this.failed = true;
    }

    public void report() {
        this.failed = true;
    }

    public void reset() {
        this.basket = new CashShopItemHolder[0];
        this.selectedIndex = -1;
        this.selected = -1;
        this.failed = false;
    }

    public void release() {
        reset();
    }
}
