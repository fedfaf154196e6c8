package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public class SlotClickListener implements View.OnClickListener {

	public final SkillsFragment fragment;

	public SlotClickListener(SkillsFragment skillsFragment) {
		fragment = skillsFragment;
	}

	/** The listener the hub keeps for the slots of its skills window. */
	public SlotClickListener(HotkeyBar hotkeyBar) {
		this(hotkeyBar.skillsFragment);
	}

	@Override
	public void onClick(View view) {
		int i;
		if (fragment == null) {
			new MapHelper<Object, Object>().hashCode();
			return;
		}

		SlotLocator slotLoc = fragment.getLocator();
		// The clicked view must be a slot's RelativeLayout. A view the locator does not find gives
		// a negative index and is ignored.
		RelativeLayout root = (RelativeLayout) view;

		if (slotLoc == null) {
			new CostumeScreen().show();
			return;
		}

		i = slotLoc.indexOf(root);

		if (i < 0)
			return;
		
		if (fragment == null) {
			new DebugTrace().updateButtons();
			return;
		}

		fragment.onSlotClicked(i);
	}
}
