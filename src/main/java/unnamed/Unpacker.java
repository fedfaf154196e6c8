package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Unpacks the data of one RAR entry from the archive stream into the output stream, through the
 * circular window (outBuf, outIndex) the decoder copies its matches from. Stored entries (method
 * 0x30) are copied through the window as they are. Compressed entries of the 2.x format (unpack
 * version 20, 26) go through DeflateDecoder: the table header, then the symbols of the literal
 * table; a symbol past the literals, a multi-table block or another format ends the extraction
 * with error 1 (notImplementedYet). cancel (on decoder.reader, which is this unpacker) stops a
 * running unpack at the next block.
 */
public class Unpacker extends DeflateDecoder {
    public static final int METHOD_STORE = 0x30;
    public static final int WINDOW_SIZE = 0x400000;

    public final ByteRangeStream stream;
    public final Unpacker decoder = this;
    public final Unpacker reader = this;
    /** How many more bytes may be written out. */
    public long writeLimit;
    public volatile boolean cancelled;
    /** Where the window's bytes not yet written out begin. */
    public int flushed;

    public Unpacker(final ByteRangeStream stream) {
        this.stream = stream;
        // the decoder takes its packed bytes from the entry's range of the archive
        this.source = new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                return stream.read(b, off, len);
            }
        };
        for (int i = 0; i < this.tables.length; i++) {
            this.tables[i] = new TreeSlot(2);
        }
    }

    /** Starts a new entry; a solid entry keeps the window contents and position. */
    public void reset(boolean solid) {
        if (!solid) {
            this.outIndex = 0;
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
            unpackBlocks(header, size, solid);
            return;
        }
        long left = size;
        while (left > 0 && !this.cancelled) {
            int room = this.outBuf.length - this.outIndex;
            int n = this.stream.read(this.outBuf, this.outIndex, (int) Math.min(room, left));
            if (n <= 0) {
                break;
            }
            int out = (int) Math.min(n, Math.max(0, this.writeLimit));
            if (out > 0) {
                this.stream.write(this.outBuf, this.outIndex, out);
                this.writeLimit -= out;
            }
            this.outIndex = (this.outIndex + n) % this.outBuf.length;
            left -= n;
        }
    }

    /** The compressed data of the entry, block by block, into the window and out. */
    public void unpackBlocks(FileHeader header, long size, boolean solid) throws IOException, ErrorCodeException {
        if (header.version != 20 && header.version != 26) {
            throw new ErrorCodeException(1);
        }
        this.remaining = size;
        this.flushed = this.outIndex;
        this.inPos = this.inLimit = this.inBit = 0;
        if (!solid && !readDynamicHeader()) {
            throw new ErrorCodeException(4);
        }
        while (this.remaining > 0 && !this.cancelled) {
            if (this.inPos > this.inLimit - 5) {
                fillInput();
                if (this.inPos > this.inLimit) {
                    throw new ErrorCodeException(4);
                }
            }
            if (this.dynamicFlag != 0) {
                throw new ErrorCodeException(1);
            }
            int symbol = decodeSymbol(this.literalTable);
            if (symbol >= 256) {
                throw new ErrorCodeException(1);
            }
            this.outBuf[this.outIndex] = (byte) symbol;
            this.outIndex = this.outIndex + 1 & (WINDOW_SIZE - 1);
            this.remaining--;
            if (this.outIndex == 0) {
                flush();
            }
        }
        flush();
    }

    /** Writes the window's bytes from flushed up to outIndex, as far as writeLimit allows. */
    public void flush() throws IOException {
        int end = this.outIndex < this.flushed ? WINDOW_SIZE : this.outIndex;
        int out = (int) Math.min(end - this.flushed, Math.max(0, this.writeLimit));
        if (out > 0) {
            this.stream.write(this.outBuf, this.flushed, out);
            this.writeLimit -= out;
        }
        this.flushed = end & (WINDOW_SIZE - 1);
        if (this.flushed != this.outIndex) {
            flush();
        }
    }
}
