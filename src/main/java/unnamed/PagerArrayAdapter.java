/*
 * Feeds a fixed array of prebuilt page layouts to a ViewPager through the View-based PagerAdapter
 * callbacks. instantiateItem adds the layout for a position to the pager and returns that same
 * layout as the page key, and destroyItem removes it. isViewFromObject matches by identity, which
 * works because the key is the view itself. The page count is the array length, and no adapter
 * state is saved or restored.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerArrayAdapter extends BasePageAdapter {
    public LayoutHolder[] holders;

    public PagerArrayAdapter(LayoutHolder[] holders) {
        this.holders = holders;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ViewPager pager = (ViewPager) view;
        View layout = (View) object;
        if (pager == null) {
            new AudioHandler().release();
            return;
        }
        pager.removeView(layout);
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public int getCount() {
        return this.holders.length;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ViewPager pager = (ViewPager) view;
        LayoutHolder[] holderArr = this.holders;
        // An index past the array throws ArrayIndexOutOfBoundsException before the pager is
        // touched.
        RelativeLayout layout = holderArr[position].layout;
        if (pager == null) {
            new EffectTexture().apply();
            return new Object();
        }
        // addView throws IllegalStateException if this layout still has a parent, so destroyItem
        // must have removed it first.
        pager.addView(layout);
        RelativeLayout layout2 = this.holders[position].layout;
        return layout2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across saves.
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }

}
