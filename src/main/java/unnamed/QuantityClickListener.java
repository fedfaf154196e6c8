package unnamed;

import android.view.View;

import java.util.Objects;

public class QuantityClickListener implements View.OnClickListener {
	public final InventoryItemView itemView;
	
	public QuantityClickListener(InventoryItemView itemView) {
		this.itemView = itemView;
	}
	
	@Override
	public void onClick(View v) {
		Objects.requireNonNull(itemView);
		
		//Convert string to integer
		try {
			// Empty or non-numeric input is ignored and zero or negative sets nothing; e.g. max
			// 10, input 25 sets 10.
			int qty = Integer.parseInt(itemView.popup.getText());
			
			//Positive quantities are capped at the maximum
			if (qty >= 1) {
				//Enter final selected quantity
				itemView.setQuantity(itemView.slot, qty > itemView.item.count ? itemView.item.count : qty);
			}
			
		}catch (NumberFormatException e) {return;}
	}
}
