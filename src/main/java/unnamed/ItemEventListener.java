/*
 * Callbacks for item add, remove, update, move, select and close, each receiving ItemEventData.
 */
package unnamed;

public abstract interface ItemEventListener extends EventSource {
    void onAdd(ItemEventData event);
    void onRemove(ItemEventData event);
    void onUpdate(ItemEventData event);
    void onMove(ItemEventData event);
    void onSelect(ItemEventData event);
    void onClose(ItemEventData event);
}
