package unnamed;

/**
 * One letter in a mail box page: the letter's record and whether it is selected.
 */
public class ChapterRow {
    public final ItemRecord2 record;
    public boolean selected;

    public ChapterRow(ItemRecord2 record) {
        this.record = record;
    }
}
