package unnamed;

import java.util.ArrayList;

/**
 * The rows of an auto-buy list; dispose lets go of them.
 */
public class AutoBuyAdapter {
    public ArrayList<ShopEntry> entries = new ArrayList<ShopEntry>();

    public void dispose() {
        entries.clear();
    }
}
