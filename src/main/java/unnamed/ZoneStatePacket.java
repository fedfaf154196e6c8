/*
 * Handles packet 270 by reading four shorts (id, pos_x, pos_y, dir) and a flag byte. It updates
 * the cache entry for that id, creating and storing one if none exists, and passes back the
 * entry's own version. The skills fragment is then reloaded if it is visible, and refreshAll is
 * called on the UI views.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public class ZoneStatePacket extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int i, boolean skipping, int i3) {
        this.packetId = 270;
        if (buffer == null) {
            new StatusActivity().refresh();
            return;
        }
        short id = buffer.getShort();
        if (buffer == null) {
            new MessageView().clear();
            return;
        }
        short pos_x = buffer.getShort();
        if (buffer == null) {
            new ErrorLog<>().iterator();
            return;
        }
        short pos_y = buffer.getShort();
        if (buffer == null) {
            new Codes().values();
            return;
        }
        short dir = buffer.getShort();
        if (buffer == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityHook().onActivityPostCreated(activity, bundle);
            return;
        }
        byte applyFog = buffer.get();
        // All 9 bytes, the four shorts and the flag, are read before this check, so a skipped
        // packet still moves the buffer forward.
        if (skipping) {
            return;
        }
        EntryCache entries = AppContext.game.state.cache;
        if (entries == null) {
            new MessageView().hide();
            return;
        }
        CacheEntry entry = entries.get(id);
        // An unknown id gets a new CacheEntry stored under that id before the update, so later
        // packets for the same id find it.
        if (entry == null) {
            entry = new CacheEntry();
            EntryCache cache = AppContext.game.state.cache;
            if (cache == null) {
                new ByteScrambler2().scramble((byte) 3, (byte) 3);
                return;
            }
            cache.put(id, entry);
        }
        // The version already stored in the entry is passed back unchanged, so only position,
        // direction and fog change. A new entry passes whatever its constructor set.
        int version = entry.version;
        boolean hasFog;
        // Any nonzero flag byte counts as true, for example 1 or -1.
        if (applyFog != 0) {
            hasFog = true;
        } else {
            hasFog = false;
            if (entry == null) {
                new FallbackView().getScaleY();
                return;
            }
        }
        entry.update(id, version, pos_x, pos_y, dir, hasFog);
        // The skills fragment is reloaded only while it is visible. The refreshAll call below runs
        // either way, unless a null check returns first.
        DialogPanel args = AppContext.ui.views.skillsFragment;
        if (args == null) {
            new ColorHelper().logError((byte) 7, (byte) 2);
            return;
        }
        boolean isVisible = args.isVisible();
        if (isVisible) {
            SkillsFragment cartPagerFragment = AppContext.ui.views.skillsFragment;
            if (cartPagerFragment == null) {
                new ErrorLog<>().contains(new Object());
                return;
            }
            cartPagerFragment.reload();
        }
        HotkeyBar hotkeyBar = AppContext.ui.views;
        if (hotkeyBar == null) {
            new CartPagerFragment().showActionsFor(4);
            return;
        }
        hotkeyBar.refreshAll();
        return;
    }
}
