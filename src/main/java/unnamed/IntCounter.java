package unnamed;

/**
 * Counts up the amounts it is given.
 */
public class IntCounter {
    public int total;

    public void count(int amount) {
        total += amount;
    }
}
