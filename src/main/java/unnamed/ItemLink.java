package unnamed;

/** TODO */
public class ItemLink {
    public ItemStack item;

}
