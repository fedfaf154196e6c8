package unnamed;

/**
 * Holds its index.
 */
public class PageIndicator {
    public int index;

    public void setIndex(int index) {
        this.index = index;
    }
}
