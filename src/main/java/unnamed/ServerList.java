package unnamed;

import java.util.ArrayList;

/**
 * The servers the player can choose from, in the order they are shown, and the screen that shows
 * them once it is up.
 */
public class ServerList {
    public ArrayList<ServerInfo> servers = new ArrayList<ServerInfo>();
    public ListOwner owner;

    public ServerList() {
    }

    public ServerList(ArrayList<ServerInfo> servers) {
        this.servers = servers;
    }

    public void add(ServerInfo info) {
        servers.add(info);
    }
}
