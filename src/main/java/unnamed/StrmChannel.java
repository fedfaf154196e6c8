package unnamed;

import java.nio.ByteBuffer;

/**
 * One layer of an STR effect: the textures it cycles through (128-byte names) and its key
 * frames, with the key and delta in use while it plays.
 */
public class StrmChannel {
    public final StrmParser parser;
    public String[] names;
    public int[] nameIndices;
    public StrmEntry[] entries;
    public int entryIndex;
    public StrmEntry keyEntry;
    public StrmEntry activeEntry;

    public StrmChannel(StrmParser parser, ByteBuffer buffer) {
        this.parser = parser;
        int textureCount = buffer.getInt();
        names = new String[textureCount];
        byte[] name = new byte[128];
        for (int i = 0; i < textureCount; i++) {
            buffer.get(name);
            names[i] = DigestHolder.readString(name, 1);
        }
        nameIndices = new int[textureCount];
        int entryCount = buffer.getInt();
        entries = new StrmEntry[entryCount];
        for (int i = 0; i < entryCount; i++) {
            entries[i] = new StrmEntry(buffer);
        }
        keyEntry = entryCount > 0 ? entries[0] : null;
    }
}
