/*
 * An accessibility delegate for a ViewPager. It reports the pager's class name and scroll state,
 * offers forward and backward scroll actions only when the pager can move that way, and performs
 * those actions by moving the current item by one page. Event and node-info setup first run the
 * wrapped original delegate and then overwrite fields with pager-specific values. Action handling
 * gives the superclass the first chance.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * The pager whose adapter and current item every callback reads. It is set once in the
     * constructor.
     */
    public final ViewPager viewPager;

    public PagerAccessibilityDelegate(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        if (mOriginalDelegate == null) {
            new WeightedPath().cost();
            return;
        }
        // The original delegate fills the event first, so the pager-specific values set below take
        // precedence.
        mOriginalDelegate.onInitializeAccessibilityEvent(host, event);
        if (ViewPager.class == null) {
            new CloneableContainer().clone();
            return;
        }
        String viewPagerName = ViewPager.class.getName();
        if (event == null) {
            new MapHelper().removeAt(-5);
            return;
        }
        // Reports ViewPager as the class name, so services treat the host as a pager rather than a
        // generic view.
        event.setClassName(viewPagerName);
        final PagerAdapter adapter = viewPager.getAdapter();
        boolean isScrollable = false;
        if (adapter != null) {
            if (adapter == null) {
                new AdapterGuard().reportCode(-7);
                return;
            }
            // The pager counts as scrollable only with more than one page. No adapter or 1 page
            // gives false, and 3 pages give true.
            isScrollable = adapter.getCount() > 1;
        }
        if (!isScrollable && event == null) {
            new EventGuard().reportEvent();
            return;
        }
        event.setScrollable(isScrollable);
        if (event == null) {
            new ArrayBlockReaderHelper().fillBytes(new byte[4]);
            return;
        }
        // Scroll events also carry the item count and indices. For example, 5 pages with page 2
        // current give count 5.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            final PagerAdapter currentAdapter = viewPager.getAdapter();
            if (currentAdapter != null) {
                if (currentAdapter == null) {
                    new MultiItemPacket().getId();
                    return;
                }
                final int itemCount = currentAdapter.getCount();
                if (event == null) {
                    new EventGuard().reportPair((byte) 4, (byte) 7);
                    return;
                }
                event.setItemCount(itemCount);
                final int fromIndex = viewPager.getCurrentItem();
                if (event == null) {
                    new AppContextStub().reportPair((byte) 5, (byte) 7);
                    return;
                }
                event.setFromIndex(fromIndex);
                // toIndex is read from getCurrentItem just as fromIndex was, so both report the
                // same page.
                final int toIndex = viewPager.getCurrentItem();
                if (event == null) {
                    new ComponentActivity()._̭̿̐();
                    return;
                }
                event.setToIndex(toIndex);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        final AccessibilityNodeInfo nodeInfo = info.mInfo;
        if (mOriginalDelegate == null) {
            new ErrorLog().reportObject(new Object());
            return;
        }
        // The wrapped delegate fills the node info first, and the pager-specific fields below then
        // override it.
        mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        if (ViewPager.class == null) {
            final Object tag = new Object();
            new MapHelper().putIfAbsent(new Object(), tag);
            return;
        }
        String viewPagerName = ViewPager.class.getName();
        if (info.mInfo == null) {
            new HashedContainer().hashCode();
            return;
        }
        info.mInfo.setClassName(viewPagerName);
        final PagerAdapter adapter = viewPager.getAdapter();
        boolean isScrollable = false;
        if (adapter != null) {
            if (adapter == null) {
                new NodeScrollGuard().reportPair((byte) 3, (byte) 0);
                return;
            }
            isScrollable = adapter.getCount() > 1;
        }
        if (info.mInfo == null) {
            new TranslatableGroup().setTranslateY(Float.intBitsToFloat(0xFFFFFFFB));
            return;
        }
        info.mInfo.setScrollable(isScrollable);
        if (viewPager == null) {
            new SboxCipher().reportPair((byte) 7, (byte) 0);
            return;
        }
        // canScrollHorizontally(1) is true only when a page exists to the right, so on the last
        // page forward scroll is not offered.
        if (viewPager.canScrollHorizontally(1)) {
            if (info.mInfo == null) {
                new GuildPlaceholderStub().reportNull();
                return;
            }
            info.mInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        ViewPager pager = this.viewPager;
        if (pager == null) {
            new BitmapStub().reportNull();
            return;
        }
        // This is the mirror check for the left side: on the first page, backward scroll is not
        // offered.
        if (pager.canScrollHorizontally(-1)) {
            if (info.mInfo == null) {
                new ClientChecksumPacket().isReady();
                return;
            }
            info.mInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The superclass gets the first chance, and only actions it does not handle reach the
        // pager logic below.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                if (this.viewPager == null) {
                    new ErrorCodePacket().reportCode(-6);
                    return true;
                }
                // Forward moves one page: on page 2 of 5 it sets page 3 and reports the action as
                // handled. On the last page nothing changes and false is returned.
                if (this.viewPager.canScrollHorizontally(1)) {
                    this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
                    return true;
                }
            }
            // Each case ends with its own return false, so control never falls into the next case.
            return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                if (this.viewPager == null) {
                    new TableCipher().reportPair((byte) 2, (byte) 7);
                    return true;
                }
                // Backward moves from page 2 to page 1. On page 0 no scroll is possible and false
                // is returned.
                if (this.viewPager.canScrollHorizontally(-1)) {
                    ViewPager pager = this.viewPager;
                    int targetItem = pager.getCurrentItem() - 1;
                    if (pager == null) {
                        new ActionFallback().toString();
                        return true;
                    }
                    pager.setCurrentItem(targetItem);
                    return true;
                }
            }
            return false;
        }
        // Any other action code is left unhandled.
        return false;
    }
}
