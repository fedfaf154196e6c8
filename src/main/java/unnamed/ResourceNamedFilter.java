package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ResourceNamedFilter {
    public int calls;
    public Object[] last;

    public ResourceNamedFilter(String p0, NullFallbackY p1) {
        this.last = new Object[]{p0, p1};
    }

    public ResourceNamedFilter() {
    }
}
