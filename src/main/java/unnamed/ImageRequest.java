package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ImageRequest {
    public int calls;
    public Object[] last;
}
