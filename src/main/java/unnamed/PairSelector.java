package unnamed;

/**
 * Walks EdgeInsets2 pairs forward through next and backward through prev.
 */
public class PairSelector extends NodeIterator {

    public PairSelector(EdgeInsets2 startPairs, EdgeInsets2 endPairs) {
        super(startPairs, endPairs);
    }

    /** An iterator over no pairs. */
    public PairSelector() {
        super(null, null);
    }

    /** Starts from nothing: the next call to next ends the walk. */
    public void select(byte first, byte second) {
        this.nextNode = null;
        this.lastNode = null;
    }

    @Override
    public ListNode nextOf(ListNode pair) {
        return ((EdgeInsets2) pair).next;
    }

    @Override
    public ListNode prevOf(ListNode pair) {
        return ((EdgeInsets2) pair).prev;
    }

}
