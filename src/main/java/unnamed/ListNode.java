package unnamed;

/**
 * A node of a doubly linked list: the nodes before and after it.
 */
public class ListNode {
    public ListNode next;
    public ListNode prev;
}
