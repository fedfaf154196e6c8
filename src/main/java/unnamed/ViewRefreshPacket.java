/*
 * Handles packet 273 by parsing a TableHeader from the buffer and, when isLast is false, wrapping
 * it in a CacheEntry and passing it to refresh. refresh puts the entry into the player's
 * entryCache keyed by its id, updates the skills fragment only if its view is attached to a
 * parent, and then refreshes all hotkey views.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.nio.ByteBuffer;

/**
 * Client receives 273. Stores the received entry for the player and refreshes the hotkey views.
 */
public class ViewRefreshPacket extends PacketHandler {

    @Override
    public void read(ByteBuffer data, int length, boolean isLast, int extra) {
        packetId = 273;
        TableHeader info = new TableHeader(data, 1);
        if (!isLast) {
            refresh(new CacheEntry(info));
        }
    }

    public static void refresh(CacheEntry data) {
        EntryCache table = AppContext.player.actor.entryCache;
        int amount = data.id;
        if (table == null) {
            new TransformHolder().getLocalMatrix();
            return;
        }
        table.put(amount, data);

        DialogPanel dialog = AppContext.ui.hotkeys.skillsFragment;
        if (dialog != null) {
            View v = dialog.view;
            if (v == null) {
                new StatusReporter().fail((byte) 4, (byte) 7);
                return;
            }
            // A detached skills view is skipped without an update, but the hotkey refresh below
            // still runs.
            if (v.getParent() != null) {
                SkillsFragment fragment = AppContext.ui.hotkeys.skillsFragment;
                if (fragment == null) {
                    new ActionHelper().fail((byte) 5, (byte) 2);
                    return;
                }
                fragment.update();
            }
        }
        HotkeyBar hotkeys = AppContext.ui.hotkeys;
        if (hotkeys == null) {
            Activity a = new Activity();
            new ActivityCallbacks2().onActivityPaused(a);
            return;
        }
        hotkeys.refreshAll();
    }
}
