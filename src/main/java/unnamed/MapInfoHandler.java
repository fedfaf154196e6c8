package unnamed;

/**
 * Keeps what the login server's accept tells (the account id, the two login ids, the sex and the
 * char servers) and offers the char servers to choose from (ServerSelectScreen); the one chosen
 * gets the same connection, which once open sends the ids the char server checks the login by.
 */
public class MapInfoHandler {
    public static int accountId;
    public static int loginId1;
    public static int loginId2;
    public static byte sex;
    /** The character the char server sent to the map server (0xAC5). */
    public static int charId;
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
        ServerSelectScreen.show(list);
    }
}
