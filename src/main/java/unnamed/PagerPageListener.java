/*
 * Reacts to a page being selected in the owner's ViewPager. It looks up the page at that position
 * in the adapter's item list, copies that page's mode into the owner's current field, then calls
 * the owner's select with the position. Scroll callbacks do nothing. The adapter must be a
 * ListGroup whose items are InventoryGridPage objects, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

public class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final DecoySixteen owner;

    public PagerPageListener(DecoySixteen owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        ViewPager pager = this.owner.pager;
        if (pager == null) {
            new SlotHelper().reset();
            return;
        }
        LinkedList<LayoutHolder2> holderList = ((ListGroup) pager.getAdapter()).items;
        if (holderList == null) {
            new ItemEquipPacket().getId();
            return;
        }
        // The position must be inside the list, or LinkedList.get throws
        // IndexOutOfBoundsException.
        InventoryGridPage holder = (InventoryGridPage) holderList.get(position);
        DecoySixteen currentOwner = this.owner;
        // current is set before select(position) runs, so select sees the newly selected mode.
        currentOwner.current = holder.mode;
        if (currentOwner == null) {
            new PageSelectGuard().signal();
            return;
        }
        currentOwner.select(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

}
