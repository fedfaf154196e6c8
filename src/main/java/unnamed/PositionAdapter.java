/*
 * Lists the player's inventory slots as rows, each with a name, a percentage and two checkboxes.
 * One ViewHolder per slot is made up front, and getView fills its row from that holder's entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

public class PositionAdapter extends BaseAdapter {
	public ViewHolder[]	holders;

	public PositionAdapter()
	{
		SlotEntry[] slots = AppContext.player.inventory.slots;
		// With no slot array there are zero rows; the count is fixed here and does not follow
		// later slot changes.
		holders = new ViewHolder[slots==null? 0 : slots.length];
		for( int i=0;i<holders.length; i++ )
			holders[i] = new ViewHolder( AppContext.player.inventory.slot(i) );
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		ViewHolder vh = holders[position];
		// A new row is inflated on every call and convertView is never reused; a percent of 25
		// shows as "25 %", and both boxes are enabled only while the inventory is editable.
		vh.rowView = (RelativeLayout) XmlLayout.inflate(AppContext.activity, R.layout.guild_positions_item);
		vh.nameView = vh.rowView.findViewById(R.id.textView1);
		vh.percentView = vh.rowView.findViewById(R.id.textView2);
		vh.checkA = vh.rowView.findViewById(R.id.checkBox1);
		vh.checkB = vh.rowView.findViewById(R.id.checkBox2);
		vh.nameView.setText(vh.entry.name);
		vh.percentView.setText(String.valueOf(vh.entry.percent) + " %");
		vh.checkA.setChecked(vh.entry.checkedA);
		vh.checkB.setChecked(vh.entry.checkedB);
		vh.checkA.setEnabled(AppContext.player.inventory.editable);
		vh.checkB.setEnabled(AppContext.player.inventory.editable);
		return vh.rowView;
	}

	@Override
	public int getCount()
	{
		return holders.length;
	}

	@Override
	public Object getItem( int i )
	{
		return holders[i];
	}

	@Override
	public long getItemId( int i )
	{
		return i;
	}


}
