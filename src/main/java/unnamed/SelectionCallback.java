package unnamed;

/**
 * What the material window answers to once materials are chosen for an entry of a making list:
 * the list, the entry and whether only the entry's own materials count.
 */
public class SelectionCallback {
    public final PlaylistSection section;
    public final IntArrayReader entry;
    public final boolean ownOnly;

    public SelectionCallback(PlaylistSection section, IntArrayReader entry, boolean ownOnly) {
        this.section = section;
        this.entry = entry;
        this.ownOnly = ownOnly;
    }
}
