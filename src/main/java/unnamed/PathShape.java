package unnamed;

/**
 * Holds its trim path offset.
 */
public class PathShape {
    public float trimPathOffset;

    public float getTrimPathOffset() {
        return trimPathOffset;
    }
}
