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

	/** A slot of the vending list: a tap takes its whole stack off the list. */
	public InventorySlot slot;

	public SlotClickListener(InventorySlot slot) {
		this.fragment = null;
		this.slot = slot;
	}

	@Override
	public void onClick(View view) {
		if (this.slot != null) {
			this.slot.removeAmount(-1, true);
			return;
		}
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
