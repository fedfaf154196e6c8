package unnamed;

/**
 * Holds the size it was last told to resize to.
 */
public class Resizer {
    public int size;

    public void resize(int size) {
        this.size = size;
    }
}
