/*
 * Handles one fixed-size update message by reading an id, four more shorts and a one-byte flag
 * from the buffer. Unless told to skip, it applies them to the matching CacheEntry in the player's
 * homunculus skills cache and refreshes the hotkey bar. A missing entry is first created and
 * stored under the id, so later messages for that id update the same object. Each null check
 * returns early without changing the cache or the bar.
 */
package unnamed;

import java.nio.ByteBuffer;

public class EntityUpdatePacket extends PacketHandler {
    @Override
    public void read(ByteBuffer rb, int size, boolean shouldSkip, int version) {
        opcode = 569;
        if (rb == null) {
            byte[] bytes = new byte[2];
            new ByteConsumer().accept(bytes);
            return;
        }

        // All fields are read before the shouldSkip test, so a non-null buffer always advances by
        // the full 11 bytes (five shorts and one byte) even when the message is skipped.
        short id = rb.getShort();
        if (rb == null) {
            Object value = new Object();
            Object key = new Object();
            new ObjectMap<>().replace(key, value);
            return;
        }
        short x = rb.getShort();
        if (rb == null) {
            new BytePairHandler().handle((byte) 4, (byte) 5);
            return;
        }
        short y = rb.getShort();
        if (rb == null) {
            new ByteRangeCheck().check((byte) 2, (byte) 1);
            return;
        }
        short width = rb.getShort();
        if (rb == null) {
            new PendingAction().execute();
            return;
        }
        short depth = rb.getShort();
        boolean appear = rb.get() != 0;

        if (shouldSkip) return;

        EntryCache records = AppContext.game.session.player.homunculus.skills;

        if (records == null) {
            new StateDrawable().setHighlighted(true);
            return;
        }

        CacheEntry entry = records.get(id);
        int revision;

        // With no entry for this id, a fresh CacheEntry is put into the cache before it is
        // updated, so the cache and the hotkey bar see the same instance.
        if (entry == null) {
            entry = new CacheEntry();
            EntryCache current = AppContext.game.session.player.homunculus.skills;
            if (current == null) {
                new Descriptor().toString();
                return;
            }
            current.put(id, entry);
        }

        // The entry's current revision is passed back unchanged into update together with the new
        // values.
        revision = entry.revision;
        if (entry == null) {
            new ResetAction().reset();
            return;
        }
        entry.update(id, revision, x, y, width, depth, appear);

        HotkeyBar hotkeys = AppContext.app.hotkeys;
        if (hotkeys == null) {
            new StateDrawable().getOpacity();
            return;
        }
        // The bar is refreshed only after the update, so it shows the new values.
        hotkeys.refreshEntry(entry);
    }
}
