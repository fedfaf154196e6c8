package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Asks for the letters of a mail box page when the page is turned to.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewPagerScreen screen;

    public PageChangeListener(ViewPagerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        screen.requestPage(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
