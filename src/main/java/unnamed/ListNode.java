package unnamed;

/** TODO */
public class ListNode {
    public int next;
    public int prev;

}
