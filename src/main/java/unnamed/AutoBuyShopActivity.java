/*
 * Runs a panel that moves items from a shop list into a selection list under a price limit. The
 * constructor inflates the layout, finds its views and attaches the click listeners. onItemClick
 * is the core path: it takes a row from allList, caps the amount by the row's stock, by the
 * matching entry in wantList and by budget less spent, then appends a copy to sellList, lowers the
 * row's stock and adds to spent. spent and budget are the shared state behind three labels: text4
 * shows budget less spent, text7 goes through updateBudgetText and text1 through updateZenyText.
 * restart clears spent and pending but leaves budget as it is.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.ArrayList;

public class AutoBuyShopActivity extends DialogPanel {
    /**
     * Example: with budget 1000 and spent 0, adding 2 items at 100 sets spent to 200, and 800 is
     * left.
     */
    public int spent = 0;
    /**
     * The price limit; onItemClick caps each amount against this less spent.
     */
    public int budget = 0;
    /**
     * Cleared together with spent by restart; no other code in this class reads or sets it.
     */
    public int pending = 0;

    public int minPrice;
    public int maxPrice;
    /**
     * Shows the line built by updateBudgetText.
     */
    public TextView text7;
    /**
     * Handed to amountPopup as its button listener, so the constructor sets it before it builds
     * the popup.
     */
    public View.OnClickListener buttonClick;

    /**
     * Opened with the text 1 as its starting amount; infoView points at the same popup.
     */
    public AmountPopup amountPopup;

    /**
     * The shop's rows; clicks go to allItemClick, and onItemClick reads each row's stack, price
     * and layout from this list's adapter.
     */
    public ListView allList;
    /**
     * The selection; onItemClick appends to its adapter's list and then sets a new adapter over
     * that list.
     */
    public ListView sellList;

    public AdapterView.OnItemClickListener allItemClick;
    public AdapterView.OnItemClickListener sellItemClick;

    /**
     * The wanted entries; onItemClick finds the entry with the clicked item's id and caps the
     * amount by its count.
     */
    public ListView wantList;
    public CheckBox checkBox;

    /**
     * Shows the zeny line from updateZenyText.
     */
    public TextView text1;
    public TextView text2;
    public TextView text3;
    /**
     * Rewritten by onItemClick after each move with the money still left under the limit.
     */
    public TextView text4;
    public TextView text5;

    // The names the item lists read this window by: the shop's list, the amount popup and the row
    // picked for it.
    public ListView listView;
    public AmountPopup infoView;
    public int selectedPosition;

    // The same window as the buying store's packet fills it: the labels, the store's owner, id
    // and price limit, and the three lists (wanted items, own items, the selection).
    public TextView titleLabel;
    public TextView priceLabel;
    public TextView countLabel;
    public TextView totalLabel;
    public int shopId;
    public int shopMode;
    public int shopKind;
    public ListView itemList;
    public ListView soldList;
    public ListView buyList;

    /**
     * The parent panel inflates the layout before any lookup, so every findViewById below runs
     * under root. The listeners are built first because the popup needs buttonClick.
     */
    public AutoBuyShopActivity() {
        super(R.layout.autobuyshop);
        allItemClick = new PositionClickListener2(this);
        sellItemClick = new SellItemClickListener(this);
        buttonClick = new BuyButtonClickListener(this);

        Button sellButton = (Button) root.findViewById(R.id.button1);
        sellButton.setOnClickListener(new AutoBuyClickListener(this));

        amountPopup = new AmountPopup(null, true, String.valueOf(1), buttonClick);

        text5 = (TextView) root.findViewById(R.id.textView5);
        text2 = (TextView) root.findViewById(R.id.textView2);

        text3 = (TextView) root.findViewById(R.id.textView3);
        text4 = (TextView) root.findViewById(R.id.textView4);
        text1 = (TextView) root.findViewById(R.id.textView1);
        text7 = (TextView) root.findViewById(R.id.textView7);
        allList = (ListView) root.findViewById(R.id.listview_all);
        wantList = (ListView) root.findViewById(R.id.listview_want);
        sellList = (ListView) root.findViewById(R.id.listview_sell);
        checkBox = (CheckBox) root.findViewById(R.id.checkBox1);
        // These aliases hold the same view objects, so a change made through itemList, for
        // example, is a change to wantList.
        listView = allList;
        infoView = amountPopup;
        titleLabel = text5;
        priceLabel = text2;
        countLabel = text3;
        totalLabel = text4;
        itemList = wantList;
        soldList = allList;
        buyList = sellList;
        allList.setOnItemClickListener(allItemClick);
        sellList.setOnItemClickListener(sellItemClick);
    }

    /**
     * Writes spent, not budget less spent, into text7 through looked-up format 0x6c8. A missing
     * string table or format leaves text7 unchanged.
     */
    public final void updateBudgetText() {
        StringTable strings = GameContext.session.resources.strings;
        if (strings == null) {
            new ListHost().fail();
            return;
        }

        String budgetFormat = strings.getString(0x6c8);
        if (budgetFormat == null) {
            new GuildMemberAdapter().getItemId(5);
            return;
        }

        String budgetText;
        // %s is tested before %d, so a format holding %s gets the text from DigestHolder.format,
        // and a format holding only %d gets the raw int.
        if (budgetFormat.contains("%s")) {
            budgetText = String.format(budgetFormat, DigestHolder.format(spent));
        } else if (budgetFormat == null) {
            new DeferredTask().run();
            return;
        } else if (budgetFormat.contains("%d")) {
            budgetText = String.format(budgetFormat, spent);
        } else {
            // Used when the format has neither placeholder: the fixed prefix followed by spent as
            // DigestHolder.format writes it.
            StringBuilder sb = StringHelper.startBuilder("Price limit: ");
            String spentText = DigestHolder.format(spent);
            if (sb == null) {
                new GameContext().setLevel(-1);
                return;
            }
            sb.append(spentText);
            if (sb == null) {
                new BitInput().fail();
                return;
            }
            budgetText = sb.toString();
        }

        if (text7 == null) {
            new PaintHelper().setFillColor(-3);
            return;
        }
        text7.setText(budgetText);
    }

    /**
     * Moves up to count units of the shop row at position into the selection. The amount is cut in
     * turn by the row's stock, by the matching wanted entry and by the money left. Example: count
     * 5, stock 3, wanted 2 and money for 10 give 2.
     */
    public void onItemClick(int position, int count) {
        if (allList == null) {
            new AlertHelper().fail();
            return;
        }

        InventoryAdapter allListAdapter = (InventoryAdapter) allList.getAdapter();
        if (sellList == null) {
            new GuildMemberAdapter().getItemId(0);
            return;
        }

        InventoryAdapter askListAdapter = (InventoryAdapter) sellList.getAdapter();
        if (wantList == null) {
            new DebugDump().fail(-15596L);
            return;
        }

        InventoryAdapter buyListAdapter = (InventoryAdapter) wantList.getAdapter();
        ArrayList<ProductViewHolder> items = allListAdapter.items;
        if (items == null) {
            new ItemListCheck().fail();
            return;
        }

        // position indexes the adapter's list as it stands; an index outside it throws
        // IndexOutOfBoundsException.
        ProductViewHolder itemHolder = items.get(position);
        int originalAmount = itemHolder.item.count;
        // A row already emptied is ignored, so nothing is charged, moved or redrawn.
        if (originalAmount == 0) {
            return;
        }

        // Capped at stock: asking 5 of a stack of 3 moves 3.
        int requestedAmount = count;
        if (originalAmount - requestedAmount < 0) {
            requestedAmount = originalAmount;
        }

        // find the wanted entry with the same item id
        int buyIndex = 0;
        while (true) {
            ArrayList<ProductViewHolder> buyItems = buyListAdapter.items;
            if (buyItems == null) {
                new WantListCheck().fail((byte)5, (byte)6);
                return;
            }
            // With no match the search falls back to index 0, so the first wanted entry caps the
            // amount and is stored as the link. An empty wanted list makes the get below throw.
            if (buyIndex >= buyItems.size()) {
                buyIndex = 0;
                break;
            }

            ArrayList<ProductViewHolder> buyItems2 = buyListAdapter.items;
            if (buyItems2 == null) {
                byte[] bytes = new byte[7];
                new AlertHelper().fail(bytes);
                return;
            }
            ProductViewHolder buyEntry = buyItems2.get(buyIndex);
            int buyItemId = buyEntry.item.itemId;

            ArrayList<ProductViewHolder> allItems = allListAdapter.items;
            if (allItems == null) {
                new VectorGroup().setScaleX(Float.intBitsToFloat(0xffffffff));
                return;
            }
            ProductViewHolder clickedEntry = allItems.get(position);
            int clickedItemId = clickedEntry.item.itemId;

            if (buyItemId == clickedItemId) {
                break;
            }
            buyIndex++;
        }

        ArrayList<ProductViewHolder> items3 = buyListAdapter.items;
        if (items3 == null) {
            new ActionHelper().fail((byte)5, (byte)5);
            return;
        }
        ProductViewHolder buyEntry2 = items3.get(buyIndex);
        int buyAmount = buyEntry2.item.count;
        // Capped by the wanted count: 3 asked against a wanted count of 2 becomes 2.
        if (buyAmount < requestedAmount) {
            ArrayList<ProductViewHolder> buyItems4 = buyListAdapter.items;
            if (buyItems4 == null) {
                new StatusMercenaryActivity().refresh();
                return;
            }
            ProductViewHolder buyEntry3 = buyItems4.get(buyIndex);
            requestedAmount = buyEntry3.item.count;
        }

        int budgetRemaining = budget;
        // The test prices one unit more than asked. With budget 1000, spent 0 and price 100,
        // asking 9 gives 1000 - 1000 - 0 = 0, so 9 stands. Asking 12 gives -300, so the amount is
        // recounted below.
        int targetTotalPrice = (requestedAmount + 1) * itemHolder.unitPrice;
        int newBudget = budgetRemaining - targetTotalPrice;
        if (newBudget - spent < 0) {
            int maxAffordable = 0;
            // The recount starts from what is left, budget less spent.
            budgetRemaining -= spent;

            // Counts whole units that budget less spent covers: budget 250 and spent 0 at price
            // 100 give 2.
            while (true) {
                int unitPrice = itemHolder.unitPrice;
                if (budgetRemaining - unitPrice < 0) {
                    break;
                }
                maxAffordable++;
                budgetRemaining -= unitPrice;
            }

            MessageView chat = GameContext.context.ui.chat;
            StringTable strings = GameContext.session.resources.strings;
            if (strings == null) {
                new AlphaHandler().getIntrinsicWidth();
                return;
            }
            // Tells the player in chat how many units fit, using format 0x6cc filled with that
            // count and shown in colour 0xffc8c8.
            String chatFormat = strings.getString(0x6cc);
            String chatMessage = String.format(chatFormat, maxAffordable);
            if (chat == null) {
                new ChatCheck().fail((byte)4, (byte)3);
                return;
            }
            chat.addMessage(chatMessage, 0xffc8c8);

            // When nothing fits this is 0, and the steps below still run with that amount.
            requestedAmount = maxAffordable;
        }

        // When sellList already has a list, that same list is used, so entries added here go into
        // the adapter's own list. Otherwise a new list starts the selection.
        ArrayList<ProductViewHolder> selectedItems = new ArrayList<>();
        if (askListAdapter != null && askListAdapter.items != null) {
            selectedItems = askListAdapter.items;
        }

        if (selectedItems == null) {
            new SelectionCheck().fail();
            return;
        }

        // Set only when an entry with the same id is already selected and the item is equipment.
        // Such an item is not added twice, while other items get another entry each time.
        boolean alreadySelected = false;
        int checkIndex = 0;
        while (checkIndex < selectedItems.size()) {
            if (selectedItems == null) {
                new SelectionProbe().toString();
                return;
            }

            ProductViewHolder selectedEntry = selectedItems.get(checkIndex);
            int selectedItemId = selectedEntry.item.itemId;

            ItemStack itemHolderStack = itemHolder.item;
            int itemId = itemHolderStack.itemId;
            if (selectedItemId == itemId) {
                ItemStack itemStack = itemHolder.item;
                if (itemStack == null) {
                    new AlphaHelper2().getOpacity();
                    return;
                }
                if (itemStack.isEquipment()) {
                    alreadySelected = true;
                }
            }
            checkIndex++;
        }

        if (!alreadySelected) {
            ItemStack itemStack = itemHolder.item;
            if (itemStack == null) {
                new ItemCopyCheck().fail((byte)4, (byte)1);
                return;
            }
            // The selection holds the stack returned by copy(), whose count is set below to the
            // moved amount. The shop row keeps its own stack with the stock lowered.
            ItemStack copy = itemStack.copy();
            int unitPrice = itemHolder.unitPrice;
            int wantIndex = buyIndex;
            // buyIndex is stored with the new entry as its link to the wanted entry found above.
            ProductViewHolder newHolder = new ProductViewHolder(copy, unitPrice, wantIndex);

            if (selectedItems == null) {
                Object object1 = new Object();
                Object object2 = new Object();
                new OrderComparator().compare(object2, object1);
                return;
            }
            selectedItems.add(newHolder);

            if (selectedItems == null) {
                new ListAddCheck().fail((byte)1, (byte)4);
                return;
            }

            // Only one entry is updated, because of the break below. Because the new holder was
            // just appended, a matching id is always reached. An earlier entry with another id is
            // always skipped.
            int index = 0;
            while (index < selectedItems.size()) {
                if (selectedItems == null) {
                    new ScanCheck().fail(-6);
                    return;
                }
                ProductViewHolder selectedEntry = selectedItems.get(index);
                int selectedItemId = selectedEntry.item.itemId;
                int clickedItemId = itemHolder.item.itemId;
                if (selectedItemId != clickedItemId) {
                    if (selectedItems == null) {
                        new AlertHelper().fail();
                        return;
                    }
                    index++;
                    continue;
                }

                // spent grows by price times amount before the stock check below, so the total
                // already counts this move if that check returns.
                int previousSpent = spent;
                int totalPrice = itemHolder.unitPrice * requestedAmount;
                spent = totalPrice + previousSpent;

                // The shop row keeps the rest: a stock of 3 less 2 moved leaves 1, which the
                // rebind below shows.
                int remainingStock = itemHolder.item.count - requestedAmount;
                itemHolder.item.count = remainingStock;
                if (itemHolder.item.count < 0) {
                    return;
                }
                ProductViewHolder selectedEntry2 = selectedItems.get(index);
                // The selected entry's count becomes the amount moved, not the full stack.
                selectedEntry2.item.count = requestedAmount;

                TextView budgetText = text4;
                StringBuilder sb = new StringBuilder();
                StringTable strings = GameContext.session.resources.strings;
                // text4 shows the looked-up label, a space, the budget less spent and " Z".
                StringHelper.appendId(strings, 0x741, sb, " ");
                String budgetValue = DigestHolder.format(budget - spent);
                if (sb == null) {
                    new BudgetTextCheck().fail((byte)1, (byte)2);
                    return;
                }
                sb.append(budgetValue);
                if (sb == null) {
                    new ErrorLog().fail();
                    return;
                }
                sb.append(" Z");
                if (sb == null) {
                    Activity activity = new Activity();
                    new ActivityHook().onActivityPrePaused(activity);
                    return;
                }
                String budgetLine = sb.toString();
                if (budgetText == null) {
                    new VectorGroup().setScaleX(Float.MIN_VALUE);
                    return;
                }
                budgetText.setText(budgetLine);

                // The figure shown in text1 is the running total plus the bonus: spent 200 and
                // bonus 50 show 250.
                int zenyTotal = spent;
                int playerBonus = GameContext.players.stats.bonus;
                zenyTotal += playerBonus;
                updateZenyText(zenyTotal);

                // text7 is refreshed with the new spent.
                updateBudgetText();
                RelativeLayout layout = itemHolder.layout;
                int remainingAmount = itemHolder.item.count;
                if (itemHolder == null) {
                    Object object1 = new Object();
                    Object object2 = new Object();
                    new ObjectComparator().compare(object2, object1);
                    return;
                }
                // Redraws the shop row in its existing layout with the stock left.
                itemHolder.bind(layout, true, remainingAmount);
                break;
            }

            ListView sellListView = sellList;
            // A new adapter over the same list is set each time so that sellList shows the added
            // entry.
            InventoryAdapter selectedAdapter = new InventoryAdapter(selectedItems);
            if (sellListView == null) {
                new AdapterCheck().fail((byte)2, (byte)3);
            } else {
                sellListView.setAdapter(selectedAdapter);
            }
        }
    }

    /**
     * Writes into text1 through looked-up format 0x7ce. %s takes the text from
     * DigestHolder.format, %d takes the raw int, and a format with neither falls back to "Zeny : "
     * plus the formatted amount. A missing string table or format leaves text1 unchanged.
     */
    public final void updateZenyText(int zenyAmount) {
        StringTable strings = GameContext.session.resources.strings;
        if (strings == null) {
            new VectorGroup().getPivotY();
            return;
        }

        String zenyFormat = strings.getString(0x7ce);
        if (zenyFormat == null) {
            Vector3 vector = new Vector3();
            new Vector3().setFrom(vector);
            return;
        }

        String zenyText;
        if (zenyFormat.contains("%s")) {
            String formatText = DigestHolder.format(zenyAmount);
            String formatted = String.format(zenyFormat, formatText);
            if (text1 == null) {
                Object object1 = new Object();
                new ObjectBag<>().add(object1);
                return;
            }
            text1.setText(formatted);
            return;
        }

        if (zenyFormat == null) {
            new Codes().keySet();
            return;
        }

        if (zenyFormat.contains("%d")) {
            zenyText = String.format(zenyFormat, zenyAmount);
            text1.setText(zenyText);
            return;
        }

        String formatText = DigestHolder.format(zenyAmount);
        String formatted = String.format("Zeny : %s", formatText);
        if (text1 == null) {
            new MaxLevelConfig().flush();
            return;
        }
        text1.setText(formatted);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }


    /** A row of the shop's list picked without the amount popup moves one of its item. */
    public void select(int position, int itemId) {
        // itemId is not passed on; the row is found by position alone.
        onItemClick(position, 1);
    }

    /** Shows the zeny the player has. */
    public void setTotal(int zeny) {
        updateZenyText(zeny);
    }

    /**
     * Refreshes only text7; text1 and text4 are left as they are.
     */
    public void updateLabels() {
        updateBudgetText();
    }

    /** Starts the selection afresh: nothing spent, nothing pending. */
    public void restart() {
        // budget is kept, so a new selection is checked against the same limit.
        spent = 0;
        pending = 0;
    }

    public boolean check() {
        return isOpen();
    }
}
