/*
 * Parses a count of chunk records from the buffer and, unless skipApply is set, copies each
 * chunk's range and weight into every status entry that has the same id, across all status lists.
 * If no id matches, the chunks are copied by position into the list keyed by the first chunk's id
 * instead. A missing map or a null key ends the call early. Otherwise the quest list is shown at
 * the end, or a fallback call is made when it is absent.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** Reads the chunks of packet 2302 and copies their ranges and weights into the matching status entries. */
public class BufferUpdateHandler extends PacketHandler {
    @Override
    public void update(ByteBuffer bb, int packetLen, boolean skipApply, int opcode) {
        this.packetId = 2302;
        // packetLen is the chunk count. A negative count, or one larger than the bytes left in bb,
        // is rejected before any chunk is parsed.
        if (packetLen < 0 || packetLen > bb.remaining()) {
            return;
        }
        ChunkHeader[] chunks = new ChunkHeader[packetLen];
        for (int i2 = 0; i2 < packetLen; i2++) {
            chunks[i2] = new ChunkHeader(this, bb);
        }
        // With skipApply the chunks are still parsed, but no status entry is touched and the quest
        // list is not shown.
        if (skipApply) {
            return;
        }
        HashMap<Integer, StatusList> mapA = GameContext.packetSource.statuses;
        if (mapA == null) {
            new UnitInteractionHandler().fail();
            return;
        }
        boolean matched = false;
        for (Map.Entry<Integer, StatusList> entry : mapA.entrySet()) {
            Integer key = entry.getKey();
            if (key == null) {
                new AlphaHandler().getOpacity();
                return;
            }
            key.intValue();
            StatusEntry[] entries = entry.getValue().entries;
            for (StatusEntry statusItem : entries) {
                // Every chunk is tested against every entry, so when two chunks share an id, the
                // values of the later chunk are the ones that remain.
                for (int i7 = 0; i7 < packetLen; i7++) {
                    ChunkHeader chunk = chunks[i7];
                    if (chunk.id == statusItem.id) {
                        statusItem.rangeStart = chunk.rangeStart;
                        statusItem.rangeEnd = chunk.rangeEnd;
                        statusItem.weight = chunk.weight;
                        matched = true;
                    }
                }
            }
        }
        // no entry matched: fill the list named by the first chunk in order
        if (!matched && packetLen > 0) {
            int firstChunkId = chunks[0].id;
            HashMap<Integer, StatusList> mapB = GameContext.packetSource.statuses;
            if (mapB == null) {
                new ActivityHelper().onResume();
                return;
            }
            StatusList status = mapB.get(Integer.valueOf(firstChunkId));
            if (status == null) {
                return;
            }
            StatusEntry[] targetEntries = status.entries;
            // Filling stops at the shorter of the chunk count and the list length. For example, 3
            // chunks against 2 entries fill slots 0 and 1 only, and a null entries array fills
            // nothing.
            int fillCount = targetEntries == null ? 0 : Math.min(packetLen, targetEntries.length);
            for (int k = 0; k < fillCount; k++) {
                ChunkHeader chunk = chunks[k];
                StatusEntry[] statusEntries = status.entries;
                if (statusEntries[k] == null) {
                    // An empty slot gets a new entry whose id is 0 rather than the chunk's id, so
                    // later packets cannot match it by id.
                    statusEntries[k] = new StatusEntry(0, chunk.rangeStart, chunk.rangeEnd, chunk.weight, null);
                } else {
                    statusEntries[k].rangeStart = chunk.rangeStart;
                    statusEntries[k].rangeEnd = chunk.rangeEnd;
                    statusEntries[k].weight = chunk.weight;
                }
            }
        }
        QuestListActivity questList = GameContext.activityHelper.screen.questList;
        if (questList == null) {
            new AlphaHelper2().setVisible(true, true);
        } else {
            questList.show();
        }
    }
}
