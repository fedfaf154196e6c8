package unnamed;

/**
 * Tables for the colour tree of TexturePacker.quantize. WEIGHTS[level] is what one pixel adds to
 * the distance of the node it reaches at that level: the square of the node's cell size, so that
 * small, deep nodes are merged first.
 */
public class QuantizerTables {
    public static final long[] WEIGHTS = new long[OctreeQuantizer.MAX_DEPTH + 1];

    static {
        for (int level = 0; level < WEIGHTS.length; level++) {
            long size = 256L >> level;
            WEIGHTS[level] = size * size;
        }
    }
}
