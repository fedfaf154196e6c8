/*
 * List item holding a string table, selected and enabled flags, and an index.
 */
package unnamed;

public class PanelItem
extends ListItemBase
implements Marker3 {
    public StringTable stringTable;
    public boolean selected;
    public boolean enabled;
    public int index;

    public final void setActive(boolean bl) {
        throw null;
    }

}
