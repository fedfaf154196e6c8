/*
 * Handles packet 2553 (0x9F9), which adds a quest. It reads the quest id, a type index, an unused
 * int, an expiry time, an objective count and three objective records. It then stores a StatusList
 * under the quest id in AppContext.cache.statusMap and refreshes the quest list screen. Every
 * field is read before the invalid check, so the buffer position always moves past the whole
 * packet, but an invalid packet stores nothing.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class QuestAddPacketHandler extends PacketHandler {
    @Override
    public void handle(final ByteBuffer in, final int totalLength, final boolean invalid, final int aid) {
        this.packetId = 2553;
        if (in == null) {
            new MapHelper<>().hashCode();
            return;
        }

        final int cid = in.getInt();
        if (in == null) {
            new ScrambleCipher().reportMissing((byte) 7, (byte) 0);
            return;
        }

        // get() returns a signed byte, so raw type indices 128 to 255 arrive negative and fail the
        // range check below.
        final int typeIndex = in.get();
        if (in == null) {
            new TradeActivity().reportMissing(false);
            return;
        }

        in.getInt();
        if (in == null) {
            new ByteMixCipher().reportMissing((byte) 3, (byte) 4);
            return;
        }

        final int expire = in.getInt();
        if (in == null) {
            new GuildPagerFragment().updateContent();
            return;
        }

        // The objective count the packet claims; only the first n of the three records are kept.
        short n = in.getShort();

        final ObjectiveRecord[] records = new ObjectiveRecord[3];
        int j = 0;

        // Three records are read whatever n says, because the packet carries a fixed block of
        // three.
        for (int i = 0; i < 3; ++i) {
            records[i] = new ObjectiveRecord(this, in);
        }

        if (invalid) {
            return;
        }

        // Clamp to the maximum number of quest objectives.
        if (n > 3) {
            // Example: a count of 5 logs a warning naming 5 and 3, then keeps records 0 to 2.
            final StringBuilder sb = new StringBuilder();
            if (sb == null) {
                int[] results = new int[1];
                String[] permissions = new String[1];
                new ComponentActivity().onRequestPermissionsResult(-1, permissions, results);
                return;
            }

            sb.append("PKT_MC_QUESTADD_0x9f9: nobjectives ");
            if (sb == null) {
                new ListRefresh().reportMissing(6, 5);
                return;
            }

            sb.append(n);
            if (sb == null) {
                new RangeCheck().reportMissing(5, -4);
                return;
            }

            sb.append(" > Const.MAX_QUEST_OBJECTIVES ");
            if (sb == null) {
                new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xfffffffd));
                return;
            }

            sb.append(3);
            if (sb == null) {
                new ByteMixer().reportMissing((byte) 4, (byte) 2);
                return;
            }

            sb.append("!!!!");
            if (sb == null) {
                new BattleView().selectNearestUnit();
                return;
            }

            DebugLog.log(sb.toString());
            n = 3;
        }

        final StatusList e = new StatusList();

        // An out-of-range type index drops the packet without storing anything.
        if (typeIndex < 0 || typeIndex >= GameEnumTables.getTypeTable().length) {
            return;
        }
        final int type = GameEnumTables.getTypeTable()[typeIndex];
        // The fourth field of the packet, the expiry time, is the one stored as the timestamp.
        e.timestamp = expire;

        // Entries are sized to n, so a count of 0 stores an empty objective list.
        e.entries = new StatusEntry[n];
        for (; j < n; ++j) {
            final ObjectiveRecord record = records[j];
            // Each entry takes an objective's id, count, value and extra, with 0 in the third
            // position.
            e.entries[j] = new StatusEntry(record.id, record.count, 0, record.value, record.extra);
        }

        final HashMap<Integer, StatusList> statusMap = AppContext.cache.statusMap;
        final Integer key = cid;
        if (statusMap == null) {
            new ByteFolder().reportMissing((byte) 4, (byte) 4);
            return;
        }
        // put replaces any earlier StatusList under the same quest id, so adding a quest again
        // overwrites it.
        statusMap.put(key, e);
        final QuestListView questList = AppContext.ui.screens.questList;
        if (questList == null) {
            final Object o = new Object();
            new MapHelper<>().reportMissing(o);
            return;
        }

        // The refresh runs after the map update, so the list can show the new quest.
        questList.refresh();
    }
}
