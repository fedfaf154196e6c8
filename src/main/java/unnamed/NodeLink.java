package unnamed;

/**
 * A link to a target node.
 */
public class NodeLink {
    public NodeLink target;

    public void link(NodeLink target) {
        this.target = target;
    }
}
