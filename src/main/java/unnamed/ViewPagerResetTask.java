/*
 * Reselects the pager's current item index without smooth scrolling. A null pager is left as it is
 * and nothing is selected.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Runnable that settles the given pager on its current item.
 */
public class ViewPagerResetTask implements Runnable {

    @Override
    public void run() {
        ViewPager pager = this.pager;
        if(pager == null) {
            Object o = new Object();
            new ObjectHelper<>().equals(o);
            return;
        }
        ViewPager current = this.pager;
        int item = current.getCurrentItem();
        if(current == null) {
            new AlphaHelper2().setAutoMirrored(false);
            return;
        }
        // Passing false selects the item at once instead of through the smooth-scroll animation,
        // and the index is the one just read, so the selection stays the same.
        current.setCurrentItem(item, false);
    }

    public ViewPagerResetTask(ViewPager pager) {
        this.pager = pager;
    }

    public final ViewPager pager;
}
