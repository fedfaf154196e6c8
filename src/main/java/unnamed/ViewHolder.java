/*
 * Holds a row's or cell's views and data. The int constructor sets only the position, and the
 * SlotEntry constructor sets only the entry. Every other field starts at its default and is filled
 * in by the caller.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {
    public int position;
    public RelativeLayout container;
    public TextView label;
    public ImageView iconView;
    /** A grid cell's action id and item code. */
    public int actionId;
    public int itemCode;

	public SlotEntry entry;
	public RelativeLayout rowView;
	public TextView nameView;
	public CheckBox checkA;
	public TextView percentView;
	public CheckBox checkB;

    public ViewHolder(int pos){
        position = pos;
    }

	public ViewHolder(SlotEntry entry) {
		this.entry = entry;
	}
}
