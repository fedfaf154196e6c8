package unnamed;

import android.app.AlertDialog;

import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.LinkedList;

/**
 * One Runnable for three jobs picked by kind. Kind 0 acts on a Toolbar, kind 1 reports a parse
 * error, and any other value pings the owner's server list.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind expects, or the cast in run throws ClassCastException.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Toolbar toolbar = (Toolbar) target;
                if (toolbar == null) {
                    new WrappedDrawable().setAutoMirrored(true);
                    return;
                }
                toolbar._̎̍ͧ();
                return;
            }
            case 1: {
                NumberFormatException exception = (NumberFormatException) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(GameContext.activity);
                if (builder == null) {
                    new MediaHelper().release();
                    return;
                }
                builder.setTitle("Error");
                if (builder == null) {
                    Object value = new Object();
                    Object key = new Object();
                    new CompactMap<>().put(key, value);
                    return;
                }
                builder.setMessage("Failed to parse metalprocessitemlist");
                if (builder == null) {
                    new SettingsStore().save();
                    return;
                }
                builder.show();
                // The stack trace is printed only after the dialog has been shown.
                if (exception == null) {
                    new LogBuffer().flush();
                    return;
                }
                exception.printStackTrace();
                return;
            }
            default: {
                ListOwner owner = (ListOwner) target;

                // Continue pinging until the list is empty or the thread is interrupted
                while (true) {
                    LinkedList<ServerViewHolder> servers = owner.servers;
                    if (servers == null) {
                        new PacketEncoder().encode((byte) 1, (byte) 4);
                        return;
                    }
                    if (servers.size() <= 0) {
                        break;
                    }
                    Thread thread = Thread.currentThread();
                    if (thread == null) {
                        new ThreadMonitor().check();
                        return;
                    }
                    if (thread.isInterrupted()) {
                        break;
                    }
                    LinkedList<ServerViewHolder> queue = owner.servers;
                    if (queue == null) {
                        new MapLoader().isReady();
                        return;
                    }
                    ServerViewHolder holder = queue.peek();
                    ServerInfo info = holder.info;
                    String host = info.host;
                    // The host name is preferred; the ip is used when there is none.
                    if (host == null) {
                        host = info.ip;
                    }

                    int port = info.port;
                    // A port of 0 falls back to the server's default port.
                    if (port == 0) {
                        port = info.defaultPort;
                    }

                    long startMillis = System.currentTimeMillis();
                    Socket socket = new Socket();
                    boolean connected;
                    try {
                        // The connect attempt gives up after 500 ms, which bounds how long one
                        // unreachable server holds the loop.
                        socket.connect(new InetSocketAddress(host, port), 500);
                        connected = socket.isConnected();
                        socket.close();
                    } catch (IOException e) {
                        if (e == null) {
                            new ByteMixer().mix((byte) 6, (byte) 1);
                            return;
                        }
                        e.getMessage();
                        connected = false;
                    }

                    if (connected) {
                        // Elapsed time of connect and close in milliseconds: a start of 1000 and
                        // an end of 1042 give 42.
                        holder.pingMs = (int) (System.currentTimeMillis() - startMillis);
                    } else {
                        // -2 marks a server that could not be reached.
                        holder.pingMs = -2;
                    }

                    ActivityHelper activity = GameContext.activity;
                    PingUpdater updater = new PingUpdater(owner, holder);
                    if (activity == null) {
                        new FlagSet().set((byte) 3, (byte) 5);
                        return;
                    }
                    // The result is posted to the activity so the updater runs there. The holder
                    // is passed to it before it leaves the list.
                    activity.post(updater);
                    LinkedList<ServerViewHolder> remaining = owner.servers;
                    if (remaining == null) {
                        new GridLayoutHelper().place(3, -8);
                        return;
                    }
                    remaining.remove();
                }

                LinkedList<ServerViewHolder> servers = owner.servers;
                if (servers == null) {
                    new KeyMapper().map((byte) 2, (byte) 3);
                    return;
                }
                // Anything left unpinged after an interrupt is dropped here, and pingThread is
                // cleared once the loop has ended.
                servers.clear();
                owner.pingThread = null;
                return;
            }
        }
    }
}
