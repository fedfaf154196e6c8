package unnamed;

/**
 * Keeps the last pair of objects it is handed.
 */
public class PairSink {
    public Object first;
    public Object second;

    public void accept(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
