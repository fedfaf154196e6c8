package unnamed;

/**
 * Hands out items from a list by position.
 */
public class PriceAdapter {
    public long getItemId(int position) {
        return position;
    }
}
