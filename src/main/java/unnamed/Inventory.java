package unnamed;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The player's inventory: its stacks keyed by index and the pending item records still to be
 * shown (items).
 */
public class Inventory extends HashMap<Integer, InventoryItem> {
    public LinkedList<DataItem> items = new LinkedList<DataItem>();
}
