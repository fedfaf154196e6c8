package unnamed;

import java.nio.ByteBuffer;

/**
 * The storage's list of stackable items (0x01F0): count records in the client version's layout.
 * The static methods put such records into the player's storage, keyed by wire index minus 1 (as
 * PacketHandler4 removes them); the other item lists hand their storage records on to them.
 */
public class RecordReader extends PacketHandler {

    @Override
    public void read(ByteBuffer buffer, int count, boolean dryRun, int size) {
        this.packetId = 0x01F0;
        VersionedRecord[] records = new VersionedRecord[count];
        for (int i = 0; i < count; i++) {
            records[i] = VersionedRecord.read(buffer, GameContext.settings.clientVersion, false);
        }
        if (dryRun) return;
        process(records);
    }

    public static void process(VersionedRecord[] records) {
        ActorState player = AppContext.world.player;
        if (player == null) {
            return;
        }
        for (VersionedRecord record : records) {
            ItemData item = new ItemData();
            item.amount = record.count;
            item.type = record.kind;
            player.storageItems.put(record.recordId - 1, item);
        }
    }

    public static void handle(VersionedRecord[] records) {
        process(records);
    }

    public static void read(VersionedRecord[] records) {
        process(records);
    }
}
