package unnamed;

/**
 * Anything placed in the game world: the drawn bodies (Unit) and the map's units built on them.
 */
public class GameObject {
}
