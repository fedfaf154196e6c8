package unnamed;

/**
 * Checks that a range runs forwards, and keeps a range reported missing.
 */
public class RangeCheck {
    public int start;
    public int end;
    public boolean missing;

    public boolean check(int start, int end) {
        return start <= end;
    }

    public void reportMissing(int start, int end) {
        this.start = start;
        this.end = end;
        missing = true;
    }
}
