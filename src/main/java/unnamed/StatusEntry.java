package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class StatusEntry {
    public int calls;
    public Object[] last;
}
