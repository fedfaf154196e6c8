/*
 * Pairs a slot number with a text; the inventory state argument is not stored.
 */
package unnamed;

public class LabelInfo {
    public int slot;
    public String text;

    public LabelInfo(InventoryState itemSlot, int slotNum, String message){
        slot = slotNum;
        text = message;
    }
}
