/*
 * Fills the rodex page layout for one channel number and titles it with that channel's name. It
 * keeps the list view and the new button, and hands this page to the listeners for item clicks and
 * new-button clicks.
 */
package unnamed;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.motroline.andro.R;

public class RodexPage extends LayoutHolder2 {
	public boolean loaded;
	public int page;
	public ListView listView;
	public Button newButton;

	public RodexPage(int page) {
		super(R.layout.rodex_page);
		this.page = page;
		// root is inflated by the LayoutHolder2 constructor, so lookups work right after super.
		TextView textView = root.findViewById(R.id.textView1);
		textView.setText(GameEnumTables.channelName(this.page));
		Button button = root.findViewById(R.id.button1);
		Button button2 = root.findViewById(R.id.button2);
		newButton = root.findViewById(R.id.buttonNew);
		listView = root.findViewById(R.id.listView1);
		listView.setOnItemClickListener(new ListItemClickListener2(this));
		newButton.setOnClickListener(new ButtonClickListener5(this));
	}
}
