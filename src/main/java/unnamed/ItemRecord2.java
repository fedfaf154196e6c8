package unnamed;

/**
 * Plain data holder. Its fields carry no checks and start at Java defaults.
 */
public class ItemRecord2 {
    public byte kind;
    public String name;
    public int index;
    public long qty;
    public int count;
    public int quantity;
    public String label;
    public boolean locked;
}
