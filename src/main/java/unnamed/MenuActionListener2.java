/*
 * A menu callback that runs a selection through the host's Handler. The item slot is used as the
 * message token, so pending work for one slot can be cancelled on its own.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;

public class MenuActionListener2 implements MenuCallback {

    public final MenuHost host;

    public MenuActionListener2(MenuHost host) {
        this.host = host;
    }

    @Override
    public void onCancel(ItemSlot slot, MenuItem item) {
        Handler handler = host.handler;
        if (handler == null) {new ByteMixer2().fail();return;}

        handler.removeCallbacksAndMessages(slot);
    }

    @Override
    public void onSelect(ItemSlot srcSlot, MenuItem item) {
        Handler handler = host.handler;
        if (handler == null) {new AlphaHandler().reset();return;}

        // A new selection drops every pending callback for every slot, because a null token
        // matches all of them.
        handler.removeCallbacksAndMessages(null);

        int index = -1;

        for (int i = 0, size = host.items.size(); i < size; i ++) {

            if (srcSlot == host.items.get(i).slot) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        MenuEntry srcEntry = null;
        MenuEntry subEntry;

        // The entry after the selected slot is passed to SelectTask, or null when the slot is
        // last. For example, with 3 items and the slot at index 2, the check 3 < 3 fails and
        // subEntry stays null.
        if (index + 1 < host.items.size()) {
            srcEntry = host.items.get(index + 1);
        }
        subEntry = srcEntry;

        // run the selection after a short delay
        Runnable runnable = new SelectTask(this, subEntry, item, srcSlot);
        // The task runs 200 ms later on the uptime clock and is tagged with srcSlot, so onCancel
        // for that slot can remove it.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;

        Handler hand = host.handler;
        if (hand == null) {new CacheEntry().release();return;}
        hand.postAtTime(runnable, srcSlot,
                uptimeMillis);
    }

}
