package unnamed;

/**
 * Notes that it was told to normalize.
 */
public class NullFormatter {
    public boolean normalized;

    public void normalize() {
        normalized = true;
    }
}
