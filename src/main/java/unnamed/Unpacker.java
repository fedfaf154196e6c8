package unnamed;

import java.io.IOException;

/**
 * Unpacks the data of one RAR entry from the archive stream into the output stream, through the
 * sliding window (window, windowPos). Stored entries (method 0x30) are copied through the window
 * as they are; the compressed methods are not supported here and end the extraction with error
 * 5. cancel (on decoder.reader, which is this unpacker) stops a running unpack at the next block.
 */
public class Unpacker {
    public static final int METHOD_STORE = 0x30;
    public static final int WINDOW_SIZE = 0x400000;

    public final ByteRangeStream stream;
    public final Unpacker decoder = this;
    public final Unpacker reader = this;
    public byte[] window = new byte[WINDOW_SIZE];
    public int windowPos;
    /** How many more bytes may be written out. */
    public long writeLimit;
    public volatile boolean cancelled;

    public Unpacker(ByteRangeStream stream) {
        this.stream = stream;
    }

    /** Starts a new entry; a solid entry keeps the window contents and position. */
    public void reset(boolean solid) {
        if (!solid) {
            this.windowPos = 0;
        }
        this.cancelled = false;
    }

    public void cancel() {
        this.cancelled = true;
    }

    /** Unpacks size bytes of the current entry. */
    public void unpack(long size, boolean solid) throws IOException, ErrorCodeException {
        FileHeader header = this.stream.currentHeader;
        if (header != null && header.method != METHOD_STORE) {
            throw new ErrorCodeException(5);
        }
        long left = size;
        while (left > 0 && !this.cancelled) {
            int room = this.window.length - this.windowPos;
            int n = this.stream.read(this.window, this.windowPos, (int) Math.min(room, left));
            if (n <= 0) {
                break;
            }
            int out = (int) Math.min(n, Math.max(0, this.writeLimit));
            if (out > 0) {
                this.stream.write(this.window, this.windowPos, out);
                this.writeLimit -= out;
            }
            this.windowPos = (this.windowPos + n) % this.window.length;
            left -= n;
        }
    }
}
