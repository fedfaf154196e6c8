package unnamed;

/**
 * Reduces the colours of an ARGB image to at most maxColors palette entries with a 16-way colour
 * tree (QuadTreeNode): pixels are sorted down the tree to depth, nodes are merged until the
 * colour count fits, and the palette is read off the remaining nodes.
 */
public class OctreeQuantizer {
    /** The deepest level of the tree, which starts at 8 (one bit per channel and level). */
    public static final int MAX_DEPTH = 8;

    public final int[] pixels;
    public final int stride;
    public final int maxColors;
    public QuadTreeNode root;
    public int depth = MAX_DEPTH;
    /** Nodes at this level are leaves, and each counts as a colour. */
    public int leafLevel = MAX_DEPTH;
    public int nodeCount;
    public int leafCount;
    public int colorCount;
    public int[] palette;

    public OctreeQuantizer(int[] pixels, int stride, int maxColors) {
        this.pixels = pixels;
        this.stride = stride;
        this.maxColors = maxColors;
        this.root = new QuadTreeNode(this);
    }
}
