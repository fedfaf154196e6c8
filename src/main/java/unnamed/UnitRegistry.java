package unnamed;

/**
 * The units on the map as the unit views look them up: the player's own unit, and any unit by
 * its id.
 */
public class UnitRegistry {
    public PlayerUnit player;

    /** The unit with that id on the map, or null. */
    public Actor find(int id) {
        ErrorPacketJ world = AppContext.world;
        return world == null ? null : world.findActor(id);
    }
}
