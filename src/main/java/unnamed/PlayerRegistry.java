package unnamed;

/**
 * The players known to the session, looked up in the world's units, and the limits the server
 * set for trades (maxAmount, no limit until it says).
 */
public class PlayerRegistry {
    public PlayerRegistry limits = this;
    public int maxAmount = Integer.MAX_VALUE;

    /** The player unit with this id, or null. */
    public PlayerUnit getPlayer(int id) {
        ErrorPacketJ world = AppContext.world;
        return world == null ? null : world.getPlayer(id);
    }
}
