package unnamed;

/**
 * Holds the first and last cell of a range.
 */
public class CellRange {
    public int start;
    public int end;

    public void set(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
