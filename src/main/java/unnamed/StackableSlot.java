package unnamed;

/**
 * A menu slot that holds more than one entry; owner is the menu it belongs to.
 */
public class StackableSlot extends ItemSlot {
    public Object owner;
}
