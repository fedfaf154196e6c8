/*
 * Clicking selects the battle's currently selected unit through its interaction controller,
 * passing null as the second argument, and does nothing when no unit is selected.
 */
package unnamed;

import android.view.View;

public class ItemClickListener7 implements View.OnClickListener
{
    @Override
	public void onClick(View v)
    {
		BattleView battle = AppContext.battle;
		AudioHandler unit = battle.selectedUnit;
		if (unit == null)
		{
			return;
		}
		
		PlayerInteractionController input = battle.interaction;
		
		if (input == null)
		{
			new StatefulDrawable().jumpToCurrentState();
			return;
		}
		
		input.select(unit, null);
    }
	
	public ItemClickListener7(HotkeyBar v)
	{
	}
}
