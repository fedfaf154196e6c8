package unnamed;

/**
 * One menu item: its ids, group and title.
 */
public class PetEntry {
    public int itemId;
    public int groupId;
    public CharSequence title;
}
