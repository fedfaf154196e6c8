package unnamed;

import java.nio.ByteBuffer;

/** TODO */
public class Packet {
    public FileEntry[] entries;

    public void writeTo(ByteBuffer p0) {
    }

}
