package unnamed;

public class EdgePair extends NodeIterator<EdgeInsets2> {
    public EdgePair(EdgeInsets2 root, EdgeInsets2 end) {
        super(root, end);
    }

    /**
     * Steps forward through left links and backward through right links.
     */
    @Override
    public EdgeInsets2 successor(EdgeInsets2 node) {
        return node.left;
    }

    @Override
    public EdgeInsets2 predecessor(EdgeInsets2 node) {
        return node.right;
    }
}
