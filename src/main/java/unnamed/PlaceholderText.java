package unnamed;

/**
 * A PPMd context state as PpmdState copies it: the symbol, its frequency and the successor
 * context.
 */
public class PlaceholderText {
    public int symbol;
    public int freq;
    public int successor;
}
