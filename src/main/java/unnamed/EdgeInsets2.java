package unnamed;

/**
 * A node of the linked entry chains the node iterators walk: next and prev link the entries in
 * insertion order, left and right in the other order.
 */
public class EdgeInsets2 extends ListNode {
    public EdgeInsets2 next;
    public EdgeInsets2 prev;
    public EdgeInsets2 left;
    public EdgeInsets2 right;
}
