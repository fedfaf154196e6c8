package unnamed;

/**
 * Holds the position it was last moved to.
 */
public class IndexCursor {
    public int position;

    public void seek(int position) {
        this.position = position;
    }
}
