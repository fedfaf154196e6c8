package unnamed;

/**
 * A map's GAT, as MapLoader parses it: the GatData cells under the names the map code gives them
 * (heights for cellValues, cells for types, indexOf and cellAt), and the file's 4-byte magic.
 */
public class GatMap extends GatData {
    public byte[] magic = new byte[4];
    public float[] heights;
    public byte[] cells;

    public int indexOf(int x, int y) {
        return cellIndex(x, y);
    }

    public PositionData cellAt(int x, int y) {
        return getCell(x, y);
    }
}
