package unnamed;

/** TODO */
public class InventoryPanel {
    public void update(int p0) {
    }

}
