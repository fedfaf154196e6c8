package unnamed;

/**
 * Told when a node is taken out of the list it walks, so it can step past it.
 */
public interface Callback2<K, V> {
    public void remove(ListNode node);
}
