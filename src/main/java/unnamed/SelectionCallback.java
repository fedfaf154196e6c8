package unnamed;

/**
 * What the material window answers to once materials are chosen for an entry of a making list:
 * the list, the entry and whether only the entry's own materials count.
 */
public class SelectionCallback implements SelectionTarget {
    public final PlaylistSection section;
    public final IntArrayReader entry;
    public final boolean ownOnly;

    public SelectionCallback(PlaylistSection section, IntArrayReader entry, boolean ownOnly) {
        this.section = section;
        this.entry = entry;
        this.ownOnly = ownOnly;
    }

    /** Asks the server to make the entry's item with the materials the window holds (0x18E). */
    public void select(int index) {
        MaterialSelectFragment fragment = GameContext.ui.screens.materialFragment;
        GameContext.connection.send(new IntListWriter(this.entry.count, fragment == null ? null : fragment.counts));
    }
}
