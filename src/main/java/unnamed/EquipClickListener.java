/*
 * Switches a CostumeScreen from costume to equipment view on click: swaps which button is visible,
 * sets the title, clears costumeMode, then refreshes.
 */
package unnamed;

import android.view.View;

public class EquipClickListener implements View.OnClickListener
{
	public final CostumeScreen screen;
	
	@Override
	public void onClick( View v )
	{
		if(screen.costumeButton == null) {
			new CachedResource().prepare( false );
			return;
		}
		screen.costumeButton.setVisibility( View.INVISIBLE );
		
		if(screen.equipButton == null) {
			new SlotSelector().select( 3 );
			return;
		}
		screen.equipButton.setVisibility( View.VISIBLE );
		
		if(screen.titleText == null) {
			new ViewPagerScreen().show();
			return;
		}
		screen.titleText.setText( "Equipment" );
		
		// Cleared before refresh() so the refresh runs with the screen already in equipment mode.
		screen.costumeMode = false;
		
		if(screen == null) {
			new ChatRoomActivity().onHide();
			return;
		}
		screen.refresh();
	}
	
	public EquipClickListener( CostumeScreen screen )
	{
		super();
		
		this.screen = screen;
	}
}
