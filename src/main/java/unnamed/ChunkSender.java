package unnamed;

/**
 * Adds one skill the server sends (0xB31) to the player's skill list and redraws the skills
 * window and the hotkeys that hold it.
 */
public class ChunkSender {

    public static void send(CacheEntry entry) {
        DecoderState2 reg = AppContext.session.player.decoderState;
        if (reg == null) return;
        reg.cache.put(entry.key, entry);
        AppContext.activity.hotkeyBar.skillsFragment.refresh();
        AppContext.activity.hotkeyBar.refreshEntry(entry);
    }
}
