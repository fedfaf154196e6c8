package unnamed;

/**
 * The map server the char server sends the chosen character to (0xAC5): the character's id, its
 * map, and the map server's address and port. They become the current server (its map is what
 * the map load opens) and the connection goes there.
 */
public class ItemPacketCodec {
    public static void apply(int charId, byte[] mapName, int ip, short port) {
        ErrorPacketJ state = AppContext.state;
        if (state == null)
            return;
        ServerInfo current = state.current != null ? state.current : new ServerInfo();
        // The address comes little-endian, so its lowest byte is the first part of the dotted
        // form.
        String address = (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
        current.path = DigestHolder.digest(mapName, 3);
        current.ip = current.host = current.name = address;
        current.port = current.mode = port & 0xffff;
        state.current = current;
        MapInfoHandler.charId = charId;
        AppContext.refresh();
    }
}
