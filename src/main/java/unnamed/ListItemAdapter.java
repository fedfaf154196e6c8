package unnamed;

/**
 * Hands out items from a list by position.
 */
public class ListItemAdapter {
    public long getItemId(int position) {
        return position;
    }
}
