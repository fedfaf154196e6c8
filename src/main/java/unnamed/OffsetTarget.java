package unnamed;

/**
 * A target an OffsetPoint is applied to.
 */
public class OffsetTarget {
    public int x;
    public int y;
}
