package unnamed;

/**
 * Holds the start and end of a selection.
 */
public class RangeSelector {
    public byte start;
    public byte end;

    public void select(byte start, byte end) {
        this.start = start;
        this.end = end;
    }
}
