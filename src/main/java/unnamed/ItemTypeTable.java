package unnamed;

/**
 * The item types by the index the item packets send them with.
 */
public class ItemTypeTable {
    public static int[] types() {
        return ProtocolUtils.getTypeTable();
    }
}
