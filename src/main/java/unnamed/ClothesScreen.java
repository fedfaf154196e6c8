package unnamed;

/**
 * The costume (clothes) window: one row of views per equipment slot.
 */
public class ClothesScreen {
    public ItemViewHolder[] slots = new ItemViewHolder[0];
}
