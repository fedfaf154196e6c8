package unnamed;

/**
 * Holds one count.
 */
public class CountHolder {
    public int count;

    public void setCount(int count) {
        this.count = count;
    }
}
