/*
 * Reads a map-change record made of a 16-byte map name, x, y, an IPv4 address and a port. Unless
 * skip is set, it deactivates the player and stores the address, the map name without ".gat" and
 * the port in AppContext.state.current, then refreshes.
 */
package unnamed;

import java.nio.ByteBuffer;

public class MapServerPacket extends PacketHandler {

	@Override
	public void read(ByteBuffer buf, 
					 int packetLen, boolean skip, int totalLen) {

		packetId = 146;

		String map = StringTable.readString(buf, 16, 1);
		short x = buf.getShort();
		short y = buf.getShort();

		int ip = buf.getInt();
		short port = buf.getShort();

		if (skip) return;

		loadMap(map, ip, port);
	}
	
	/** loadMap as the map-change handler (PacketHandler5) calls it. */
	public static void applyMapUpdate(String map, int ip, short port) {
		loadMap(map, ip, port);
	}

	public static void loadMap(String map, int ip, short port) {
		if (map == null) return;
		if (map.endsWith(".gat")) {
			// For example, "town.gat" becomes "town".
			map = map.substring(0, (map.length() - 4));
		}
		
		PlayerUnit player = AppContext.session.player;
		if (player == null) return;
		player.setActive(false);

		ServerInfo cur = AppContext.state.current;

		// IPv4 address, lowest byte first
		String ipstring = (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." +
				((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);

		cur.name = ipstring;
		cur = AppContext.state.current;
		cur.path = map;
		// The mask keeps ports above 32767 positive; a short of -1 gives 65535.
		cur.mode = port & 0xFFFF;
		AppContext.refresh();
	}



}
