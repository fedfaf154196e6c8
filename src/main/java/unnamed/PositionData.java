package unnamed;

/**
 * One GAT cell: the heights of its four corners (h0 bottom-left, h1 bottom-right, h2 top-left,
 * h3 top-right) and its type (walkable, water, ...).
 */
public class PositionData {
    public float h0;
    public float h1;
    public float h2;
    public float h3;
    public byte type;
}
