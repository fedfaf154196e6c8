package unnamed;

/**
 * A decoded image: its size and its pixels as ARGB.
 */
public class Image {
    public Object size;
    public int[] pixels;
}
