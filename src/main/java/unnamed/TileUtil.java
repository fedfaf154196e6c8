package unnamed;

/**
 * The ground tile type of a map cell, the key the step sounds are listed under: the cell's GAT
 * type itself (0 walkable, 1 blocked, 3 walkable water, 5 cliff), -1 off the map.
 */
public class TileUtil {

    public static int tileType(int cellType) {
        return cellType < 0 ? -1 : cellType;
    }
}
