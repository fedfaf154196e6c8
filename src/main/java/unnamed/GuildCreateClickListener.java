/*
 * On click, offers guild creation through a confirmation dialog when the player has guildId 0,
 * passing this listener to the Yes handler; otherwise opens the held dialog and the guild pager.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public class GuildCreateClickListener implements View.OnClickListener {
	
	public final DebugTrace dialog;

	public GuildCreateClickListener(DebugTrace dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// A missing session or player makes the click a no-op.
		PlayerUnit user = AppContext.session != null && AppContext.session.player != null ? AppContext.session.player : null;
		if (user != null) {
			if (user.guildId == 0) {
				AlertDialog.Builder ad = new AlertDialog.Builder(AppContext.activity);
				ad.setMessage("Do you want to create a Guild?");
				ad.setPositiveButton("Yes", new YesClickListener(this));
				ad.setNegativeButton("No", null);
				ad.show();
			}
			else {
				dialog.open();
				// the guild window, read here under another name
				AppContext.activity.hotkeyBar.guildPager.show();
			}
		}
	}

}
