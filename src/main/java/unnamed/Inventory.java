package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * The player's inventory: its stacks keyed by index, the items the chat-room window lists
 * (itemSet) and the pending item records still to be shown (items).
 */
public class Inventory extends HashMap<Integer, InventoryItem> {
    public HashSet<NamedItem> itemSet = new HashSet<NamedItem>();
    public LinkedList<DataItem> items = new LinkedList<DataItem>();
}
