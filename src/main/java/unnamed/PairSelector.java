package unnamed;

/**
 * Walks EdgeInsets2 pairs forward through next and backward through prev.
 */
public class PairSelector extends NodeIterator {

    public PairSelector(EdgeInsets2 startPairs, EdgeInsets2 endPairs) {
        super(startPairs, endPairs);
    }

    @Override
    public EdgeInsets2 nextOf(EdgeInsets2 pair) {
        return pair.next;
    }

    @Override
    public EdgeInsets2 prevOf(EdgeInsets2 pair) {
        return pair.prev;
    }

}
