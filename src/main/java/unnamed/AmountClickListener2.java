package unnamed;

import android.view.View;

public class AmountClickListener2 implements View.OnClickListener
{

	public final InventorySlot slot;

	public AmountClickListener2(InventorySlot slot) {
		this.slot = slot;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// Empty, non-numeric or out-of-int-range text is ignored, and setBuyAmount is not called.
			slot.setBuyAmount(Integer.parseInt(slot.popup.getText()));
		}
		catch (NumberFormatException ignored)
		{
		}
	}
}
