package unnamed;

/**
 * A guild named in another guild's relations (an ally or an enemy): its guild id (ownerId) and its
 * name (text).
 */
public class DataItem {
    public int ownerId;
    public String text;

    public DataItem(int ownerId, String text) {
        this.ownerId = ownerId;
        this.text = text;
    }
}
