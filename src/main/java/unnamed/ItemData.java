package unnamed;

/** TODO */
public class ItemData {
    public int amount;
    public int type;

    public ItemData(int p0, int p1, byte p2, int p3, boolean p4, boolean p5, boolean p6, int p7, int p8, int p9, CardSlots p10, int p11, int p12, ItemOptions p13) {
    }

    public ItemData() {
    }

    public int copy() {
        return 0;
    }

}
