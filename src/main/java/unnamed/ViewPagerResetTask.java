package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Runnable that returns the given pager to the idle scroll state.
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
        // 0 equals ViewPager.SCROLL_STATE_IDLE; it is set before _̢͈ͫ is read.
        pager.setScrollState(0);
        ViewPager current = this.pager;
        int item = current._̢͈ͫ;
        if(current == null) {
            new AlphaHelper2().setAutoMirrored(false);
            return;
        }
        current._̙̗̀(item);
    }

    public ViewPagerResetTask(ViewPager pager) {
        this.pager = pager;
    }

    public final ViewPager pager;
}
