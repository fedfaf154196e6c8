/*
 * Bitmap entry captioned with p2/p1 progress, using the sender's active icon for type 2 and the
 * inactive icon otherwise; "Quest", p1 5 and p2 3 give "Quest(3/5)".
 */
package unnamed;

public class ProgressLabelEntry
        extends BitmapEntry {
    public int slot;

    public ProgressLabelEntry(String caption, int id, int type, int p1, int p2)
    {
        super(
                type == 2 ? AppContext.sender.activeIcon : AppContext.sender.inactiveIcon,
                caption + "(" + p2 + "/" + p1 + ")",
                new CodeRunnable(id)
        );
        this.slot = id;
    }
}
