package unnamed;

import android.widget.ListView;

import java.util.Collections;
import java.util.LinkedList;

/**
 * The server list screen. Shows the servers of a ServerList by name, pings them one after another
 * on a background thread (TaskRunnable kind 2), and hands the server the player taps on to the
 * client update.
 */
public class ListOwner {
    public final ActivityHelper activity;
    public final ServerList data;
    public ListView listView;
    public ServerAdapter adapter;
    /** Rows waiting for a ping, first in first out. */
    public LinkedList<ServerViewHolder> servers = new LinkedList<ServerViewHolder>();
    public Thread pingThread;

    public ListOwner(ActivityHelper activity, ServerList data) {
        this.activity = activity;
        this.data = data;
        data.owner = this;
    }

    /** Builds the list view and makes it the activity's content. Must run on the UI thread. */
    public void show() {
        Collections.sort(data.servers, new NameComparator(this));
        adapter = new ServerAdapter(data);
        listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ServerItemClickListener(this));
        activity.setContentView(listView);
    }

    /** Queues a row for a ping, and starts the ping thread when none is running. */
    public synchronized void select(ServerViewHolder holder) {
        if (servers.contains(holder)) {
            return;
        }
        holder.pingMs = -1;
        servers.add(holder);
        activity.post(new PingUpdater(this, holder));
        if (pingThread == null) {
            pingThread = new Thread(new TaskRunnable(this, 2));
            pingThread.start();
        }
    }

    /** Pings a row again once it has been built. */
    public void refreshServer(ServerViewHolder holder) {
        select(holder);
    }

    /**
     * Makes the server the selected one, stops pinging, remembers its name and starts the client
     * update on a background thread.
     */
    public void selectServer(ServerInfo info) {
        Thread thread = pingThread;
        if (thread != null) {
            thread.interrupt();
        }
        AppContext.serverInfo = info;
        AppContext.config = AppContext.settings = AppContext.playerInfo = info;
        AppContext.client = AppContext.protocol = AppContext.options = info;
        PrefixStore prefs = AppContext.prefixStore;
        if (prefs != null) {
            prefs.put("server_name", 0, info.name);
        }
        new Thread(new ClientUpdateTask(AppContext.sender)).start();
    }
}
