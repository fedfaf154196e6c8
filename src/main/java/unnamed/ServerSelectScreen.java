package unnamed;

import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.motroline.andro.R;

/**
 * The character-server choice: a spinner of the char servers the login server listed, the last one
 * chosen remembered under "last_char_server", and a button that goes on to the chosen one (its
 * entry of the session's action list). Once on a char server, the character select screen: the
 * pager of character cards the char server's list fills.
 */
public class ServerSelectScreen {

    /** The entry of one char server: running it opens the connection there. */
    public static class Entry extends ActionItem implements Runnable {
        public final Chunk server;

        public Entry(Chunk server) {
            this.server = server;
        }

        /** Opens the same connection on the char server; once open it sends the login ids (0x65). */
        @Override
        public void run() {
            final PacketConnection c = AppContext.connection;
            if (c == null) return;
            c.connect(server.host(), server.x & 0xFFFF, c.state, AppContext.activity, new Runnable() {
                @Override
                public void run() {
                    c.send(new OutgoingPacket(MapInfoHandler.accountId, MapInfoHandler.loginId1,
                            MapInfoHandler.loginId2, MapInfoHandler.sex));
                }
            }, c.onFailed, c.onDisconnected);
        }
    }

    /** Shows the spinner of the char servers, on the one chosen last time. Runs on the UI thread. */
    public static void show(Chunk[] servers) {
        ActivityHelper activity = AppContext.activity;
        MainUiState hub = activity.hotkeys;
        ActionList actions = new ActionList();
        actions.items = new ActionItem[servers.length];
        String[] names = new String[servers.length];
        for (int i = 0; i < servers.length; i++) {
            actions.items[i] = new Entry(servers[i]);
            names[i] = servers[i].name + " (" + (servers[i].y & 0xFFFF) + ")";
        }
        AppContext.menu.actionList = actions;

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Spinner spinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
        spinner.setId(R.id.spinner1);
        spinner.setAdapter(new ArrayAdapter<String>(activity, R.layout.spinner_item, names));
        int last = AppContext.prefixStore.getInt("last_char_server", 0);
        if (last >= 0 && last < names.length) spinner.setSelection(last);
        spinner.setOnItemSelectedListener(hub.itemSelectedListener);
        Button ok = new Button(activity);
        ok.setId(R.id.btn_ok);
        ok.setText("OK");
        ok.setOnClickListener(hub.spinnerListener);
        layout.addView(spinner);
        layout.addView(ok);
        hub.reset();
        activity.setContentView(layout);
    }

    /**
     * The controller of the character select screen; the screen with its pager is made the
     * activity's content when it is not shown yet.
     */
    public static AnimationHelper characters() {
        ActivityHelper activity = AppContext.activity;
        MainUiState hub = activity.hotkeys;
        AnimationHelper animation = hub.animHelper;
        if (animation != null && animation.pager != null && animation.pager.getParent() != null) {
            return animation;
        }
        animation = new AnimationHelper();
        ViewPager pager = new ViewPager(activity);
        pager.setId(android.view.View.generateViewId());
        animation.pager = pager;
        hub.animHelper = animation;
        hub.reset();
        activity.setContentView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return animation;
    }
}
