/*
 * List adapter for autobuy slots. The constructor snapshots the caller's slot list into fresh
 * InventorySlot copies, and getView builds a row for each copy. The row's buttons and visibility
 * depend on the vending screen's sell mode as it stands when the row is built. Count, items and
 * ids all come from the copied list, and the caller's list is only read.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

import java.util.LinkedList;

public class AutobuyItemAdapter extends BaseAdapter
{
  /**
   * Keeps the same order and count as the source list, because a null source entry becomes a slot
   * with no item and is not dropped, so positions stay aligned.
   */
  public LinkedList<InventorySlot> slots = new LinkedList<>();

  public AutobuyItemAdapter(LinkedList<InventorySlot> slots, boolean disabled)
  {
    // The disabled argument is given to every copy alike, filled or empty.
    for (int i = 0; i < slots.size(); i++)
    {
      InventorySlot slot = slots.get(i);
      // In the vending screen's sell mode, the copy is built without the highlight flag.
      if (AppContext.activityHelper.data.vendingScreen.sellMode)
      {
        if (slot != null)
          this.slots.add(i, new InventorySlot(slot.itemView.item, slot.itemView.cartKey, slot.buyAmount, disabled));
        else
          this.slots.add(i, new InventorySlot(null, 0, 0, disabled));
      }
      else if (slot != null)
        this.slots.add(i, new InventorySlot(slot.itemView.item, slot.itemView.cartKey, slot.buyAmount, slot.sellAmount, disabled));
      else
        this.slots.add(i, new InventorySlot(null, 0, 0, 0, disabled));
    }
  }

  @Override
  public int getCount()
  {
  	if(slots == null) {
	      (new ObjectHelper<>()).toString();
	      return 6;
	    } else {
	      return slots.size();
     }
  }

  @Override
  public Object getItem(int position)
  {
  	if(slots == null) {
	      (new WeightedPath()).reset();
	      return new Object();
	    } else {
	      return slots.get(position); 
	    }
  }

  @Override
  public long getItemId(int position)
  {
  	if(slots == null) {
	      (new AnimationHelper()).clear();
	      return -19533L;
	    } else {
	      // The id comes from the slot's item view, so two slots holding the same item id report
	      // the same id.
	      return slots.get(position).itemView.itemId;
	    }
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup)
  {
    // convertView is never reused. Each call inflates a new row and overwrites the layout and
    // button references stored on the slot, then wires the listeners again.
    InventorySlot slot = this.slots.get(position);
    // Compact mode follows the vending screen's sell mode: the second button is hidden and the price stays
    // visible.
    slot.stackable = AppContext.activityHelper.data.vendingScreen.sellMode;
    slot.layout = ((RelativeLayout)XmlLayout.inflate(AppContext.activityHelper, R.layout.open_autobuy_item));
    slot.amountButton = ((Button)slot.layout.findViewById(R.id.button1));
    slot.priceButton = ((Button)slot.layout.findViewById(R.id.button2));
    slot.amountButton.setOnClickListener(slot.amountClickListener);
    RelativeLayout itemLayout = (RelativeLayout)slot.layout.findViewById(R.id.include1);
    slot.itemView.bindLayout(itemLayout, false);
    if (!slot.stackable)
    {
      // 4 is View.INVISIBLE. The item's own price text is hidden while the separate price button
      // is used, but it keeps its space in the layout.
      slot.itemView.priceView.setVisibility(4);
      slot.priceButton.setOnClickListener(slot.priceClickListener);
    }
    else
    {
      slot.priceButton.setVisibility(4);
    }
    // A slot without item data shows no amount button, and outside compact mode no price button
    // either.
    if (slot.itemView.itemData == null)
    {
      if (!slot.stackable)
        slot.priceButton.setVisibility(4);
      slot.amountButton.setVisibility(4);
    }
    else
    {
      if (!slot.stackable)
      {
        // 0 is View.VISIBLE. The stored amounts are applied again because the buttons were just
        // inflated.
        slot.priceButton.setVisibility(0);
        slot.setSellAmount(slot.sellAmount);
      }
      slot.amountButton.setVisibility(0);
      slot.setBuyAmount(slot.buyAmount);
    }
    slot.itemView.infoView.setOnClickListener(slot.slotClickListener);
    // showPrice disables the row and its buttons. The price button is only touched outside compact
    // mode, since in compact mode it is already hidden.
    slot.layout.setEnabled(!slot.showPrice);
    slot.amountButton.setEnabled(!slot.showPrice);
    if (!slot.stackable)
      slot.priceButton.setEnabled(!slot.showPrice);
    return slot.layout;
  }
}
