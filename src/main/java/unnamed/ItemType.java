package unnamed;

// SKELETON g2
public class ItemType {
    public static final ItemType AMMO = new ItemType();
}
