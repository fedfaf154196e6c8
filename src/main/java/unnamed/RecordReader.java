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
            // The record's fields as an item list entry has them (id, amount, type index, flags).
            NormalItemRecord r = NormalItemRecord.of(record);
            ItemData item = new ItemData(r.itemId, r.count, (byte) 0, ProtocolUtils.getTypeTable()[r.typeIndex],
                    false, (r.flags & 1) != 0, (r.flags & 4) != 0, 0, 0, 0, null, r.expiry, 0, null);
            player.storageItems.put(record.index - 1, item);
        }
    }

    public static void handle(VersionedRecord[] records) {
        process(records);
    }

    public static void read(VersionedRecord[] records) {
        process(records);
    }
}
