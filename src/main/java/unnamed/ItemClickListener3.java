/*
 * Handles list item clicks by storing the clicked position in the shared MediaHelper, then
 * refreshing that helper.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener3 implements AdapterView.OnItemClickListener
{
	/**
	 * Shared with the owner; its selectedIndex is overwritten on every click.
	 */
	public final MediaHelper helper;

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id)
	{
		helper.selectedIndex = position;
		if (helper == null)
			new AutoBuyShopActivity ().show ();
		else
			helper.refresh ();
	}

	public ItemClickListener3(MediaHelper helper)
	{
		this.helper = helper;
	}
}
