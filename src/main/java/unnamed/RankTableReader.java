package unnamed;

/**
 * Zeroes its state when told to clear state.
 */
public class RankTableReader {
    public int state;

    public void clearState() {
        state = 0;
    }
}
