package unnamed;

/**
 * Counts the nodes of a tree and its greatest depth.
 */
public class TreeMetrics {
    public int nodes;
    public int maxDepth;

    public void record(int depth) {
        nodes++;
        maxDepth = Math.max(maxDepth, depth);
    }
}
