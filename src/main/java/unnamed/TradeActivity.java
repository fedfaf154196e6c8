/*
 * Trade window panel: the constructor finds its views in the trade layout, stores them under two
 * sets of field names and attaches the click listeners. Side false is listView1 and side true is
 * listView2; setItems fills a side with a new LinkedListAdapter and getItems reads that adapter's
 * list back. The remaining one-line methods forward to setItems, refresh or hide under other
 * names. On show it also shows the activity's party tradePanel and pins its own view to the top,
 * above view1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.LinkedList;

public class TradeActivity extends DialogPanel {
	public ListView listView1;
	public ListView listView2;
	public TextView textView2;
	public TextView textView3;
	public Button button1;
	public EditText editText1;
	public EditText editText2;
	public View.OnClickListener amountClickListener;
	public AdapterView.OnItemClickListener firstListClickListener;
	public AdapterView.OnItemClickListener secondListClickListener;
	public int tradeCount;
	/** The same views under the names the trade packets and listeners read them by. */
	public Button button, confirmButton;
	public ListView listView, itemList, tradeList;
	public EditText amountInput, nameInput;
	public TextView titleView, infoView;
	/** The zeny amount last entered, and the row picked in a list. */
	public int amount;
	public int selectedIndex;

public TradeActivity() {
    super(R.layout.trade);
    this.secondListClickListener = new ListItemClickListener3(this);
    this.firstListClickListener = new ItemClickListener(this);
    this.amountClickListener = new AmountClickListener(this);

    TextView titleView = (TextView)this.rootView.findViewById(R.id.textView1);
    this.textView2 = (TextView)this.rootView.findViewById(R.id.textView2);
    this.textView3 = (TextView)this.rootView.findViewById(R.id.textView3);
    this.listView1 = (ListView)this.rootView.findViewById(R.id.listView1);
    this.listView2 = (ListView)this.rootView.findViewById(R.id.listView2);
    this.button1 = (Button)this.rootView.findViewById(R.id.button1);
    this.editText1 = (EditText)this.rootView.findViewById(R.id.editText1);
    this.editText2 = (EditText)this.rootView.findViewById(R.id.editText2);
    // The alias fields share the same view objects, so a change through either name acts on one
    // widget; titleView ends up as textView2, not the view with id textView1.
    this.button = this.confirmButton = this.button1;
    this.listView = this.itemList = this.listView1;
    this.tradeList = this.listView2;
    this.amountInput = this.editText1;
    this.nameInput = this.editText2;
    this.titleView = this.textView2;
    this.infoView = this.textView3;
    this.button1.setOnClickListener(this.amountClickListener);
    this.listView2.setOnItemClickListener(this.secondListClickListener);
    this.listView1.setOnItemClickListener(this.firstListClickListener);
    // -1 is the colour int 0xFFFFFFFF, opaque white.
    this.editText1.setTextColor(-1);
    this.editText2.setTextColor(-1);
}

/**
 * A missing listView1 gives an empty list, but a side with no adapter, as after setItems with
 * null, gives null, so callers must handle both.
 */
public LinkedList<InventoryItemView> getItems(boolean second) {
    ListView listView = null;
    if(second){
        listView = this.listView2;
    } else if(this.listView1 == null) {
        new AlphaHelper().getRootAlpha();
        return new LinkedList<>();
    }else
        listView = this.listView1;

    LinkedListAdapter adapter = ((LinkedListAdapter) listView.getAdapter());

    if(adapter == null)
        return null;

    // The adapter's own list is returned, not a copy.
    return adapter.items;
}

@Override
public void onShow() {
    DialogPanel panel = GameContext.activity.party.tradePanel;
    if(panel == null){
        new ConstantHelper().getIntrinsicWidth();
        return;
    }

    panel.show();
    View view = this.rootView;
    if(view == null){
        new OverlayScreen().open();
        return;
    }

    // The root's parent must be a RelativeLayout for this cast to hold.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
    if(params == null){
        new VendingScreen().display(1, true);
        return;
    }

    // Rule 10 is RelativeLayout.ALIGN_PARENT_TOP, width -1 is MATCH_PARENT and rule 2 is ABOVE, so
    // the panel spans the full width from the top down to view1.
    params.addRule(10);
    params.width = -1;
    if(params == null){
        new ByteFailureHandler().report((byte)5, (byte)5);
        return;
    }

    params.addRule(2, R.id.view1);
    view = this.rootView;
    if(view == null){
        new AlphaHelper().getRootAlpha();
        return;
    }

    // Assigning the params back makes the layout pick up the new rules.
    view.setLayoutParams(params);
    return;
}

/**
 * Nothing is undone on hide; the rules set in onShow stay on the view.
 */
@Override
public void onHide() {
}

public void setItems(boolean second, LinkedList<InventoryItemView> items) {
    LinkedListAdapter adapter = null;
    ListView listView = null;
    if(items != null){
        // A null list leaves the adapter null, which clears that side's rows.
        adapter = new LinkedListAdapter(items);
    }

    if(second){
        listView = this.listView2;
    } else if(this.listView1 == null) {
        new PaintHelper().paint();
        return;
    }else
        listView = this.listView1;

    listView.setAdapter(adapter);
}

/** getItems under the name the list listeners call. */
public LinkedList<InventoryItemView> getList(boolean second) {
    return getItems(second);
}

/** setItems under the name the trade packets call; a null list empties that side. */
public void setActive(boolean second, LinkedList<InventoryItemView> items) {
    setItems(second, items);
}

public void showItems(boolean second, LinkedList<InventoryItemView> items) {
    setItems(second, items);
}

/**
 * Forwards to setItems unchanged.
 */
public void fail(boolean second, LinkedList<InventoryItemView> items) {
    setItems(second, items);
}

/** Empties both lists. */
public void resetTrade() {
    setItems(false, null);
    setItems(true, null);
}

public void refreshTrade() {
    refresh();
}

public void handle() {
    refresh();
}

/**
 * Hides the panel; detach does the same.
 */
public void fail() {
    hide();
}

public void detach() {
    hide();
}

public void reportMissing(boolean shown) {
    Logger2.warn("trade panel missing, shown=" + shown);
}

/** Shows or hides the second text line. */
public void showBattleHint(boolean show) {
    // GONE also frees the line's layout space, unlike INVISIBLE.
    this.textView3.setVisibility(show ? View.VISIBLE : View.GONE);
}
}
