package unnamed;

import android.content.DialogInterface;

/**
 * "Yes" to creating a guild: shows the panel's name popup, whose ok sends the new guild's name.
 */
public class YesClickListener implements DialogInterface.OnClickListener {
    public final GuildCreateClickListener owner;

    public YesClickListener(GuildCreateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dialog.amountPopup.show();
    }
}
