/*
 * Mutable holder of scale, offset, visibility, flags and a tag.
 */
package unnamed;

public class ViewState2 {
    public float scale;
    public float offset;
    public boolean visible;
    public int flags;
    public Object tag;
}
