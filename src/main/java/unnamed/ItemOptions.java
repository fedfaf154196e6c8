package unnamed;

/**
 * The random options of an item as a packet gives them.
 */
public class ItemOptions extends ItemSource2 {
}
