/*
 * Callbacks that report an item added, updated or removed at an index.
 */
package unnamed;

public interface ItemCallback {
    void onItemAdded(int index);

    void onItemUpdated(int index, float clampedMove, int stackAfter);

    void onItemRemoved(int index);
}
