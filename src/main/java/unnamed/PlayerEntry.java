package unnamed;

import java.nio.ByteBuffer;

/**
 * One entry of the player list (0x163): a 24-byte name and a 24-byte level text.
 */
public class PlayerEntry {
    public final PlayerListPacket packet;
    public final String name;
    public final String level;

    public PlayerEntry(PlayerListPacket packet, ByteBuffer buffer) {
        this.packet = packet;
        this.name = StringTable.readString(buffer, 24, 3);
        this.level = StringTable.readString(buffer, 24, 3);
    }
}
