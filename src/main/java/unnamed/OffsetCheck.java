package unnamed;

/**
 * Checks that an offset lies within a limit.
 */
public class OffsetCheck {
    public boolean verify(int offset, int limit) {
        return offset >= 0 && offset <= limit;
    }
}
