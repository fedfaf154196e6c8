package unnamed;

/**
 * The sprites of an item lying on the map, made from a copy of its stack: a unit of type ITEM
 * whose class is the item's id.
 */
public class ItemSnapshot extends UnitSprites {
    public final ItemStack stack;

    public ItemSnapshot(ItemStack stack) throws CloneNotSupportedException {
        super(new Actor(UnitType.ITEM, stack.itemId, stack.itemId, 0, 0, 0, 0));
        this.stack = stack;
    }
}
