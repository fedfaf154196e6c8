package unnamed;

/**
 * One numbered entry: a guild position (name, the two rights, the exp tax percent), or, read
 * from an item packet, an item with its amount and cell.
 */
public class SlotEntry {
    public int id;
    public String name;
    public boolean checkedA;
    public boolean checkedB;
    public int percent;

    public int itemId;
    public int amount;
    public short x;
    public short y;

    public SlotEntry() {
    }

    public SlotEntry(int id, boolean checkedA, boolean checkedB, int percent) {
        this.id = id;
        this.checkedA = checkedA;
        this.checkedB = checkedB;
        this.percent = percent;
    }
}
