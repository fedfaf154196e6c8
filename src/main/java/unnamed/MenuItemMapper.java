package unnamed;

import android.view.MenuItem;

/**
 * Maps a platform menu item to the item the app's listeners see.
 */
public class MenuItemMapper {

    public MenuItem map(MenuItem item) {
        return item;
    }
}
