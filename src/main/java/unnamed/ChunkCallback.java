package unnamed;

/** TODO */
public class ChunkCallback {
    public ChunkCallback(LevelDataPacket p0, DataChunk2 p1) {
    }

    public ChunkCallback() {
    }

}
