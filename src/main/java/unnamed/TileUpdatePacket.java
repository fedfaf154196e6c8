/*
 * Handles a packet of n block headers: it reads them all and, unless bl is set, rebuilds the
 * game's entry cache from them. The cache is cleared and refilled with one CacheEntry per header,
 * stored under that entry's slot. The skills fragment is refreshed only while its view is
 * attached, and the whole main UI is refreshed after that.
 */
package unnamed;

import android.view.View;

import java.nio.ByteBuffer;
import java.util.TreeMap;

public class TileUpdatePacket
extends PacketBase {
    @Override
    public void handle(ByteBuffer byteBuffer, int n, boolean bl, int n2) {
        int n3 = 0;
        this.opcode = 2866;
        // Headers are read before the bl check, so the buffer is advanced past all n blocks either
        // way.
        BlockHeader[] blockHeaderArray = new BlockHeader[n];
        for (int i = 0; i < n; ++i) {
            blockHeaderArray[i] = new BlockHeader(byteBuffer);
        }
        if (bl) {
            return;
        }
        TreeMap<Integer, CacheEntry> entries = GameContext.state.game.entryCache.entries;
        if (entries == null) {
            new StringTable().report();
            return;
        }
        // Clearing first drops slots missing from this packet; with n = 0 the cache ends up empty.
        entries.clear();
        for (; n3 < n; ++n3) {
            CacheEntry cacheEntry = new CacheEntry(blockHeaderArray[n3]);
            EntryCache entryCache = GameContext.state.game.entryCache;
            int n4 = cacheEntry.slot;
            if (entryCache == null) {
                new CompositeKey().hashCode();
                return;
            }
            entryCache.put(n4, cacheEntry);
        }
        DialogPanel dialogPanel = GameContext.activity.mainUi.skillsFragment;
        if (dialogPanel != null) {
            View view = dialogPanel.view;
            if (view == null) {
                new ItemLookup().getItemId(-1);
                return;
            }
            // The refresh runs only while the fragment's view has a parent, that is, while it sits
            // in a view hierarchy.
            if (view.getParent() != null) {
                SkillsFragment skillsFragment = GameContext.activity.mainUi.skillsFragment;
                if (skillsFragment == null) {
                    new RefreshGuard().reportError();
                    return;
                }
                skillsFragment.refresh();
            }
        }
        MainUiState mainUiState = GameContext.activity.mainUi;
        if (mainUiState == null) {
            new AudioHandler().playSound();
            return;
        }
        mainUiState.refreshAll();
    }
}
