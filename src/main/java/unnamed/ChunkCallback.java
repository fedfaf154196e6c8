package unnamed;

/**
 * The map-enter work after the map server accepted the player (0x0A18): keeps the cell and the
 * direction the player was placed on (the packet's packed header), then loads the current map and
 * its game screen. The connection stays busy until that screen is built and marks it ready.
 */
public class ChunkCallback implements Runnable {
    /** The packed cell and direction of the last map enter. */
    public static DataChunk2 enterPosition;

    public final LevelDataPacket packet;
    public final DataChunk2 position;

    public ChunkCallback(LevelDataPacket packet, DataChunk2 position) {
        this.packet = packet;
        this.position = position;
    }

    @Override
    public void run() {
        enterPosition = this.position;
        CacheOwner owner = new CacheOwner();
        owner.init();
    }
}
