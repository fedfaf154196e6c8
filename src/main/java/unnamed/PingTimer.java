package unnamed;

/**
 * When the last time request went to the map server, in milliseconds; the server's answer takes
 * the round trip from it.
 */
public class PingTimer {
    public static long sentAt;
}
