package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's pager adapters, which build their pages with the View-based calls of
 * PagerAdapter.
 */
public abstract class BasePageAdapter extends PagerAdapter {
}
