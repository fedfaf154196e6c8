package unnamed;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's views; only entry is set here, and the view fields stay null until assigned.
 */
public class ViewHolder {

	public SlotEntry entry;
	public RelativeLayout container;
	public TextView titleView;
	public CheckBox primaryCheck;
	public TextView subtitleView;
	public CheckBox secondaryCheck;
	
	public ViewHolder(SlotEntry entry) {
		this.entry = entry;
	}

}
