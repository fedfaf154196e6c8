/*
 * Streams the packed bytes of archive entries through a bounded stream that openHeader opens for
 * one header at a time, so openHeader must run before read. read caps each request by what is left
 * of the current part, keeps a running CRC when the header carries a checksum, and adds to the
 * archive's progress counters. When a checksummed part ends, read checks the CRC and moves on to
 * the next volume's header. write forwards output bytes, counts them and keeps an output checksum
 * whose kind an archive option chooses.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class ByteRangeStream {

    public final RarArchive archive;
    public long written;
    public long position;
    /**
     * Packed bytes still unread in the current part; openHeader sets it from packedSize and every
     * read lowers it.
     */
    public long remaining;
    public InputStream inputStream;
    public FileHeader currentHeader;
    public OutputStream outputStream;
    /**
     * Running CRC of the current part's packed bytes; openHeader resets it to -1 (all bits set),
     * and read compares it with ~salt once the part ends.
     */
    public long crc;
    public long outCrc;

    public int read(byte[] buffer, int offset, int length) {
        try {
            int total = 0;
            int count = 0;
            while (length > 0) {
                long available = this.remaining;
                // Never asks for more than the part holds: a request of 100 bytes with 40
                // remaining reads at most 40, and the int cast is only taken when available is
                // below length.
                int toRead = length > available ? (int) available : length;
                InputStream stream = this.inputStream;
                if (stream == null) {
                    new AudioHandler().fail();
                    return -7;
                }

                count = stream.read(buffer, offset, toRead);
                if (count < 0) {
                    throw new EOFException();
                }

                FileHeader header = this.currentHeader;
                if (header == null) {
                    new StatusReporter().report(6, -8, 5);
                    return 6;
                }

                if (header.hasChecksum()) {
                    this.crc = Crc32Util.update((int) this.crc, buffer, offset, count);
                }

                this.position += (long) count;
                total += count;
                offset += count;
                length -= count;
                this.remaining -= (long) count;
                RarArchive owner = this.archive;
                Objects.requireNonNull(owner);
                if (count > 0) {
                    long bytesRead = owner.bytesRead += count;
                    ProgressListener listener = owner.listener;
                    if (listener != null) {
                        long bytesTotal = owner.bytesTotal;
                        ExtractProgress progress = (ExtractProgress) listener;
                        if (progress == null) {
                            new Codes().values();
                            return 5;
                        }

                        progress.update(bytesRead, bytesTotal);
                    }
                }

                // The loop goes on only across a part boundary; while bytes remain in the current
                // part, one stream read is done and its count returned even if it was short.
                if (this.remaining != 0L) {
                    break;
                }

                FileHeader finished = this.currentHeader;
                if (finished == null) {
                    Object fallback = new Object();
                    Object key = new Object();
                    new MapHelper<>().getOrDefault(key, fallback);
                    return 7;
                }

                // Without a checksum the stream does not switch volumes, so reading stops at the
                // end of this part.
                if (!finished.hasChecksum()) {
                    break;
                }

                // The current part is exhausted: verify its checksum and continue with the next volume.
                RarArchive source = this.archive;
                DataBuffer reader = source.dataBuffer;
                FileHolder holder = source.fileHolder;
                if (reader == null) {
                    new Slot2().report();
                    return 6;
                }

                FileHolder nextFile = reader.resolve(source, holder);
                FileHeader checked = this.currentHeader;
                // Only headers of version 20 or higher with a salt other than -1 are verified, and
                // a mismatch throws ErrorCodeException(2).
                if (checked.version >= 20) {
                    int salt = checked.salt;
                    if (salt != -1 && this.crc != ~salt) {
                        throw new ErrorCodeException(2);
                    }
                }

                RarArchive target = this.archive;
                // With a progress listener set, or no further file, the call returns -1 instead of
                // switching volumes, whatever count was gathered so far.
                if (target.listener != null || nextFile == null) {
                    Objects.toString(nextFile);
                    return -1;
                }

                // Switches the archive to the next file, reads its first header and opens that
                // range; the loop then fills the rest of the buffer.
                target.setCurrentFile(nextFile);
                RarArchive current = this.archive;
                if (current == null) {
                    new MapHelper<>().reset(5);
                    return -7;
                }

                FileHeader nextHeader = current.nextHeader();
                if (nextHeader == null) {
                    return -1;
                }

                this.openHeader(nextHeader);
            }

            return count == -1 ? count : total;
        } catch (Throwable thrown) {
            // sneakyThrow passes IOExceptions, such as the EOFException above, to the caller
            // unwrapped, even though read declares none.
            throw sneakyThrow(thrown);
        }
    }

    public void openHeader(FileHeader header) throws IOException {
        // Data starts right after the header block, so offset 100, size 30 and packedSize 500 give
        // the byte range 130 to 630.
        long start = header.offset + header.size;
        this.remaining = header.packedSize;
        this.inputStream = new RangeInputStream(this.archive.source, start, start + this.remaining);
        this.currentHeader = header;
        this.position = 0L;
        this.crc = -1L;
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        if (this.outputStream == null) {
            new PaintHelper().getStrokeWidth();
        } else {
            this.outputStream.write(buffer, offset, length);
            this.written += (long) length;
            if (this.archive.options.rotatedChecksum) {
                // 16-bit add-and-rotate checksum
                short sum = (short) (int) this.outCrc;
                int[] table = Crc32Util.table;
                // The sum loop walks the buffer from index 0 up to the smaller of its length and
                // length.
                int limit = Math.min(buffer.length, length);

                for (int i = 0; i < limit; ++i) {
                    short added = (short) ((short) (sum + (short) (buffer[i] & 0xff)) & ~0);
                    // For small sums this is an add followed by a left shift: a sum of 1 plus byte
                    // 2 gives 3, which is stored as 6.
                    sum = (short) ((added >>> 15 | added << 1) & ~0);
                }

                this.outCrc = (long) sum;
            } else {
                this.outCrc = Crc32Util.update((int) this.outCrc, buffer, offset, length);
            }
        }
    }

    public ByteRangeStream(RarArchive archive) {
        this.archive = archive;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
