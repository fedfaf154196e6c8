package unnamed;

/**
 * Plain data holder. Its fields carry no checks and start at Java defaults.
 */
public class ItemRecord2 {
    public int kind;
    // A mail's fields: its id, whether it was read, its attachment flags, sender, expiry and title.
    public long uid;
    public boolean equipped;
    public byte slot;
    public int amount;
    public int level;
    public String title;
    public String name;
    public int index;
    public long qty;
    public int count;
    public int quantity;
    public String label;
    public boolean locked;
}
