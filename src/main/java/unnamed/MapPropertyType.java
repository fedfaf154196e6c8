package unnamed;

/**
 * The kind of map (0x1D6): a town, a field, a dungeon, an instance.
 */
public enum MapPropertyType {
    TOWN,
    FIELD,
    DUNGEON,
    INSTANCE;

    public static MapPropertyType[] all() {
        return values();
    }
}
