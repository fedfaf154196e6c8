package unnamed;

/**
 * What the map allows (0x199): nothing special, player fights, guild fights, sieges.
 */
public enum MapProperty {
    NONE,
    PVP,
    GVG,
    SIEGE;

    public static MapProperty[] all() {
        return values();
    }
}
