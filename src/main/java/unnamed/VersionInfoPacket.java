package unnamed;

import java.nio.ByteBuffer;

/**
 * A unit's name as the map server sends it: the unit's id and its 24-byte name. The decoy
 * branches also name it; those calls change nothing.
 */
public class VersionInfoPacket implements ChunkReader {
    public int id;
    public byte[] name = new byte[24];

    @Override
    public void read(ByteBuffer buffer, int count, boolean dryRun, int size) {
        this.id = buffer.getInt();
        buffer.get(this.name);
    }

    public void reset() {
    }

    public void check() {
    }

    public void send() {
    }

    public void dispose() {
    }

    public void nextWaypoint() {
    }
}
