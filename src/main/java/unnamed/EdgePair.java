/*
 * Walks a chain of EdgeInsets2 nodes, moving forward through each node's left link and backward
 * through its right link; onResult picks the next node.
 */
package unnamed;

public class EdgePair extends NodeIterator<EdgeInsets2, EdgeInsets2> {
    public EdgePair(EdgeInsets2 root, EdgeInsets2 end) {
        super(root, end);
    }

    @Override
    public ListNode nextOf(ListNode node) {
        return ((EdgeInsets2) node).left;
    }

    @Override
    public ListNode prevOf(ListNode node) {
        return ((EdgeInsets2) node).right;
    }

    /** Goes on from the given node. */
    public void onResult(EdgeInsets2 result) {
        this.nextNode = result;
    }
}
