package unnamed;

/**
 * A node linked to the next one.
 */
public class LinkNode {
    public LinkNode next;

    public void attach(LinkNode node) {
        next = node;
    }
}
