package unnamed;

/**
 * A fallback linked to the next one.
 */
public class ListFallback {
    public ListFallback next;

    public void attach(ListFallback fallback) {
        next = fallback;
    }
}
