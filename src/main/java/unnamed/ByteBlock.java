package unnamed;

/**
 * A segment of a map's texture path list (PathSegmentList.items).
 */
public class ByteBlock {
}
