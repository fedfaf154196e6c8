/*
 * Holds a capacity, a size and an array of ByteBlock items.
 */
package unnamed;

public class PathSegmentList
{
    public int capacity;
    public int size;
    public ByteBlock[] items;

    public PathSegmentList(BufferSource source)
    {}
}
