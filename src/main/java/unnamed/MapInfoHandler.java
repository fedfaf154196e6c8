package unnamed;

/**
 * Keeps what the login server's accept tells (the account id, the two login ids, the sex and the
 * char servers) and goes on to the first char server: the same connection is opened there and,
 * once open, sends the ids the char server checks the login by.
 */
public class MapInfoHandler {
    public static int accountId;
    public static int loginId1;
    public static int loginId2;
    public static byte sex;
    public static Chunk[] servers = new Chunk[0];

    public static void store(int id1, int account, int id2, byte sexByte, Chunk[] list) {
        accountId = account;
        loginId1 = id1;
        loginId2 = id2;
        sex = sexByte;
        servers = list;
        if (list.length == 0 || list[0] == null) {
            DebugLog2.log("The login server lists no char server");
            return;
        }
        final PacketConnection c = AppContext.connection;
        if (c == null) return;
        Chunk server = list[0];
        c.connect(server.host(), server.x & 0xFFFF, c.state, AppContext.activity, new Runnable() {
            @Override
            public void run() {
                c.send(new OutgoingPacket(accountId, loginId1, loginId2, sex));
            }
        }, c.onFailed, c.onDisconnected);
    }
}
