package unnamed;

import com.github.junrar.ArchiveOptions;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.BaseBlock;
import com.github.junrar.rarfile.BlockHeader;
import com.github.junrar.unpack.ComprDataIO;
import com.github.junrar.unpack.Unpack;

import java.io.IOException;

/**
 * Unpacks the data of one RAR entry from the archive stream into the output stream, through the
 * sliding window (window, windowPos). Stored entries (method 0x30) are copied through the window
 * as they are; compressed entries (unpack versions 15, 20, 26, 29, 36) go to junrar's Unpack,
 * which reads the packed bytes from the stream and writes into the same window and out through the
 * stream. cancel (on decoder.reader, which is this unpacker) stops a stored entry's unpack at its
 * next read.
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
    /** junrar's unpacker of the compressed methods; kept from entry to entry for solid archives. */
    public Unpack unpack;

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
            unpackCompressed(header, size, solid);
            return;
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

    /** A compressed entry, through junrar's Unpack over this unpacker's stream and window. */
    public void unpackCompressed(FileHeader header, long size, boolean solid) throws IOException, ErrorCodeException {
        if (this.unpack == null) {
            this.unpack = new Unpack(new ComprDataIO(null) {
                @Override
                public int unpRead(byte[] b, int off, int count) {
                    return stream.read(b, off, count);
                }

                @Override
                public void unpWrite(byte[] b, int off, int count) throws IOException {
                    int out = (int) Math.min(count, Math.max(0, writeLimit));
                    if (out > 0) {
                        stream.write(b, off, out);
                        writeLimit -= out;
                    }
                }

                @Override
                public long getMaxDictionarySize() {
                    return ArchiveOptions.DEFAULT_MAX_DICTIONARY_SIZE;
                }

                @Override
                public com.github.junrar.rarfile.FileHeader getSubHeader() {
                    // Unpack asks the entry's method only, to tell stored from compressed: a header of
                    // the entry's version and method and a one-byte name is enough.
                    byte[] fields = new byte[22];
                    fields[13] = (byte) stream.currentHeader.version;
                    fields[14] = (byte) stream.currentHeader.method;
                    fields[15] = 1;
                    fields[21] = 'x';
                    try {
                        BlockHeader block = new BlockHeader(new BaseBlock(new byte[] {0, 0, 0x74, 0, 0, 0, 0}), new byte[4]);
                        return new com.github.junrar.rarfile.FileHeader(block, fields);
                    } catch (RarException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
        if (!solid) {
            this.unpack.init(this.window);
        }
        this.unpack.setDestSize(size);
        try {
            this.unpack.doUnpack(header.version, solid);
        } catch (RarException e) {
            throw new ErrorCodeException(e);
        }
    }
}
