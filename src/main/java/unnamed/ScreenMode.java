package unnamed;

/**
 * Which server stage the connection is in; the arrow keys move the player only on the map.
 */
public enum ScreenMode {
    LOGIN, CHAR, MAP
}
