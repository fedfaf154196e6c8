/*
 * Reads count entity records from a packet. Unless the packet is flagged encrypted, it stores a
 * fresh empty StatusList under each record's key in the shared status map, then runs the quest
 * list when one is set.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class EntityPacketProcessor extends PacketHandler
{
    @Override
    public void handle(ByteBuffer buf, int count, boolean isEncrypted, int fd)
    {
        this.opcode = 689;

        if (buf == null)
        {
            new ProfileFragment().refresh();
            return;
        }

        // A leading four-byte int is skipped. Each EntityRecord then consumes its own bytes, so
        // records must be read strictly in order.
        buf.getInt();

        EntityRecord[] entities = new EntityRecord[count];
        for (int i = 0; i < count; i++)
        {
            entities[i] = new EntityRecord(this, buf);
        }

        // The records have already been read, so an encrypted packet still advances the buffer
        // past them before returning.
        if (isEncrypted)
        {
            return;
        }

        for (int i = 0; i < count; i++)
        {
            StatusList sl = new StatusList();

            int statusId = GameEnumTables.getTypeTable()[entities[i].codeIndex];

            HashMap<Integer, StatusList> map = AppContext.status.statusMap;

            Integer key = entities[i].key;

            if (map == null)
            {
                new ActivityHelper().notifyError(2);
                return;
            }

            // HashMap.put replaces an earlier entry, so duplicate keys end up with one empty list
            // each.
            map.put(key, sl);
        }

        QuestListActivity q = AppContext.activityHelper.hotkeys.questList;
        if (q == null)
        {
            new AlphaHandler().getIntrinsicWidth();
        }
        else
        {
            q.run();
        }
    }
}
