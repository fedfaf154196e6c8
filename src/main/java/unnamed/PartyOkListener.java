package unnamed;

import android.content.DialogInterface;

/**
 * "Yes" of the "organize your own party?" question: opens the party organization page.
 */
public class PartyOkListener implements DialogInterface.OnClickListener {
    public final PartyInviteClickListener owner;

    public PartyOkListener(PartyInviteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new PartyOrganizationPage().show();
    }
}
