package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;

/**
 * Pager adapter over a list of layout holders: each page shows the root view of one holder.
 */
public class NamedField extends PagerAdapter {
    public LinkedList items;

    public NamedField(LinkedList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof LayoutHolder2 && ((LayoutHolder2) object).root == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutHolder2 holder = (LayoutHolder2) items.get(position);
        ViewGroup parent = (ViewGroup) holder.root.getParent();
        if (parent != null) parent.removeView(holder.root);
        container.addView(holder.root);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((LayoutHolder2) object).root);
    }

    /** Pages are looked up again after each change, so a rebuilt list shows at once. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
