package unnamed;

/**
 * Integer arithmetic for colour blending.
 */
public final class IntMath {

    /**
     * The weighted background term scaled by what the foreground leaves uncovered, plus the
     * foreground term: base + weighted * (max - alpha).
     */
    public static int blendTerm(int max, int alpha, int weighted, int base) {
        return base + weighted * (max - alpha);
    }
}
