/*
 * An ITEM actor placed at a tile and sub-tile position; any nonzero equippable flag byte counts as
 * true.
 */
package unnamed;

public class ItemMenuItem extends Actor {
    public boolean equippable;

    public ItemMenuItem(int id, int itemId, byte equippableFlag, int x, int y, int subX, int subY, int amount) {
        super(UnitType.ITEM, id, itemId, x, y, subX, subY);

        this.equippable = equippableFlag != 0;
    }
}
