package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirms a choice: the server picked in the server list (after the iRO Renewal warning), the
 * materials picked in the material window (sent, then the window hides), or the cash shop basket
 * (bought).
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final ServerItemClickListener serverListener;
    public final ServerInfo server;
    public final MaterialSelectFragment fragment;
    public final MediaHelper shop;

    public ConfirmClickListener(ServerItemClickListener serverListener, ServerInfo server) {
        this.serverListener = serverListener;
        this.server = server;
        this.fragment = null;
        this.shop = null;
    }

    public ConfirmClickListener(MaterialSelectFragment fragment) {
        this.serverListener = null;
        this.server = null;
        this.fragment = fragment;
        this.shop = null;
    }

    public ConfirmClickListener(MediaHelper shop) {
        this.serverListener = null;
        this.server = null;
        this.fragment = null;
        this.shop = shop;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        serverListener.owner.selectServer(server);
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            fragment.selectionTarget.select(fragment.selectedIndex);
            fragment.hide();
        } else if (shop != null) {
            shop.purchase();
        }
    }
}
