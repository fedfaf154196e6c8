package unnamed;

/**
 * A queued action of a unit on the map: its target (unit id or cell), range, the item and amount
 * it concerns and its extra values.
 */
public class MapInstance {
    public final Object owner;
    public int id;
    /** The kind of action: the action id queueAction was given. */
    public int type;
    public int targetId;
    public int x;
    public int y;
    public int range;
    public int itemId;
    public int count;
    public int extra;
    public int param;

    public MapInstance(Object owner) {
        this.owner = owner;
    }
}
