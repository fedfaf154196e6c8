package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed, positional list of packet readers (PacketHandlerTable passes them all to its
 * constructor), plus the two steps of the field-layout encoder: seek places the writer at field n
 * of the packet being written, handle closes the packet. Here the fields stay one after another;
 * PacketHandlerTable moves them when it knows a layout.
 */
public class DelegateList {
    public final List<ChunkReader> handlers;

    public DelegateList(ChunkReader... handlers) {
        this.handlers = Arrays.asList(handlers);
    }

    public int size() {
        return this.handlers.size();
    }

    public ChunkReader get(int index) {
        return this.handlers.get(index);
    }

    /** Places the writer at field n of the packet being written. */
    public void seek(BufferedByteSink buffered, int n) {
    }

    /** Closes the packet being written. */
    public void handle(BufferedByteSink buffered) {
    }

    public void beginField(BufferedByteSink buffered, int n) {
        seek(buffered, n);
    }

    public void endPacket(BufferedByteSink buffered) {
        handle(buffered);
    }
}
