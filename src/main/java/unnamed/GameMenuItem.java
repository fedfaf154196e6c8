/*
 * Supplies one game menu row built from the gamemenu_item layout, labelled with the tab title
 * GameEnumTables gives for its index.
 */
package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

public class GameMenuItem extends LayoutHolder3 {
	public int index;
	/**
	 * The label is looked up once here from index; bind only shows it.
	 */
	public GameMenuItem(GameMenuScreen gameMenuScreen, int index) {
		super(R.layout.gamemenu_item);
		this.index = index;
		name = GameEnumTables.tabTitle(index);
	}

	@Override
	public void bind(RelativeLayout view) {
		RelativeLayout layout = this.layout;
		if (layout == null) {
			Activity activity = new Activity();
			new ActivityLifecycleTracker().onActivityPostResumed(activity);
		} else {
			TextView tv = layout.findViewById(R.id.textView1);
			String n = name;

			if (tv == null) {
				new ByteMixer2().handle();
			} else {
				tv.setText(n);
			}
		}
	}
	public String name;
}
