/*
 * Carries a typed chunk of bytes for a binary protocol and packs or unpacks 10-bit coordinate
 * fields in short records. The int type set at construction picks every branch: readChunk copies
 * incoming bytes into data, then gunzips type 0 into the shared GameContext, streams types 1 and 2
 * to the current download task through sendBytes, or hashes other types and shows the hash as a
 * toast. getCode and hasPayload report the wire code and whether a payload follows, fill writes
 * data back out, and the stats methods hand off to ProtocolUtils. The coordinate accessors read
 * the three- or six-byte data built by the later constructors.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.widget.Toast;

import androidx.startup.InitializationProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

public class DataChunk2 extends ByteSink implements ChunkReader {
    /**
     * Selects the branch in every switch below; 0, 1 and 2 have named result codes, 4 is set by
     * the three-byte coordinate constructors, and 5 makes the ByteBuffer constructor read six
     * bytes.
     */
    public final int type;
    /**
     * Replaced wholesale by readChunk, and read as packed bit fields by the accessors below.
     */
    public byte[] data;

    public DataChunk2(int type) {
        this.type = type;
        // In this constructor only type 2 gets a buffer, fixed at 500000 bytes; other types leave
        // data null until readChunk sets it.
        if (type != 2) {
            return;
        }
        this.data = new byte[500000];
    }

    /**
     * Appends one chunk to the current download. It throws NullPointerException when no download
     * task is set, reopens the task's output unless its state is 3, and writes to the file stream,
     * the memory stream or both, as the task's flags say.
     */
    public static void sendBytes(byte[] buf) {
        DownloadTask task = GameContext.downloadTask;
        Objects.requireNonNull(task);
        try {
            if (task.state != 3) {
                task.ensureOpen();
            }
            if (task.useFile) {
                task.fileStream.write(buf);
            }
            if (task.useMemory) {
                task.memoryStream.write(buf);
            }
        } catch (IOException e) {
            // A write error only marks the task failed; the timestamp and byte count below are
            // still advanced.
            task.failed = true;
        }
        task.lastTime = System.currentTimeMillis();
        // Running total: 1000 bytes so far plus a 500-byte chunk gives 1500, which the listener
        // receives with the chunk size and the task's total size.
        long newTotal = task.totalBytes + buf.length;
        task.totalBytes = newTotal;
        FileTaskBase fileListener = task.listener;
        if (fileListener != null) {
            if (fileListener == null) {
                PendingItem item = new PendingItem();
                new ItemQueue().enqueue(item);
                return;
            }
            fileListener.onProgress(newTotal, buf.length, task.totalSize);
        }
    }

    /**
     * Copies bytes from buf into a new array that replaces data, then acts only when lastFragment
     * is false. buf must have at least as many bytes remaining as the array holds, or
     * ByteBuffer.get throws BufferUnderflowException.
     */
    @Override
    public void readChunk(ByteBuffer buf, int length, boolean lastFragment, int flags) {
        switch (this.type) {
            case 0:
                byte[] dataClientInfo = new byte[length];
                if (buf == null) {
                    new ArrayFactory().newArray(3);
                    return;
                }
                buf.get(dataClientInfo);
                this.data = dataClientInfo;
                if (!lastFragment) {
                    // The bytes are inflated as gzip in 16384-byte reads until read returns -1;
                    // the result is stored on the shared ActivityHelper, and only then is the
                    // context marked ready.
                    try {
                        ByteArrayInputStream bais = new ByteArrayInputStream(this.data);
                        GZIPInputStream zipIn = new GZIPInputStream(bais);
                        ActivityHelper context = GameContext.current;
                        // read only so that DigestHolder is initialized
                        MessageDigest digest = DigestHolder.digest;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] chunk = new byte[16384];
                        while (true) {
                            int read = zipIn.read(chunk, 0, 16384);
                            if (read == -1) {
                                break;
                            }
                            baos.write(chunk, 0, read);
                        }
                        byte[] decompressed = baos.toByteArray();
                        baos.close();
                        context.decompressed = decompressed;
                        zipIn.close();
                        bais.close();
                        GameContext.current.setReady(true);
                        return;
                    } catch (IOException e) {
                        // Input that is not valid gzip raises an IOException such as ZipException,
                        // rethrown unchecked as FlaggedException.
                        throw new FlaggedException(e);
                    }
                } else {
                    return;
                }
            case 1:
                byte[] dataResourceChunk = new byte[length];
                if (buf == null) {
                    new FieldReporter().report();
                    return;
                }
                buf.get(dataResourceChunk);
                this.data = dataResourceChunk;
                if (!lastFragment) {
                    // The chunk goes straight to the active download; with no download task,
                    // sendBytes throws.
                    sendBytes(dataResourceChunk);
                    return;
                }
                return;
            case 2:
                // length is ignored here: a full 500000 bytes are always read, so buf needs that
                // many remaining, and all of them are forwarded to the download.
                byte[] data500k = new byte[500000];
                if (buf == null) {
                    new VendingScreen().select(-1);
                    return;
                }
                buf.get(data500k);
                this.data = data500k;
                if (!lastFragment) {
                    sendBytes(data500k);
                    return;
                }
                return;
            default:
                byte[] dataDefault = new byte[length];
                if (buf == null) {
                    new BlockCipherEngine().setParams((byte) 2, (byte) 7);
                    return;
                }
                buf.get(dataDefault);
                this.data = dataDefault;
                if (!lastFragment) {
                    MessageDigest digest = DigestHolder.digest;
                    // A non-empty hash is shown as a long toast (duration 1 is Toast.LENGTH_LONG)
                    // on the host activity; an empty hash shows nothing.
                    String hash = DigestHolder.hashOf(dataDefault, length, 3);
                    if (hash == null) {
                        new DecoySixteen().apply(1);
                        return;
                    }
                    if (hash.length() > 0) {
                        Toast toast = Toast.makeText(GameContext.host, hash, 1);
                        if (toast == null) {
                            new DialogFallback().show();
                            return;
                        } else {
                            toast.show();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Types 0, 1 and 2 map to their ResultCode codes; every other type, including 4 and 5, reports
     * 525.
     */
    @Override 
    public short getCode() {
        switch (this.type) {
            case 0:
                return ResultCode.BC_CLIENTINFO.code;
            case 1:
                return ResultCode.BC_RESOURCECHUNK.code;
            case 2:
                return ResultCode.BC_RESOURCECHUNK_500KB.code;
            default:
                return 525;
        }
    }

    /**
     * Writes the whole data array into buf, which for type 2 means all 500000 bytes; buf needs
     * that much room or put throws BufferOverflowException.
     */
    @Override 
    public void fill(ByteBuffer buf) {
        switch (this.type) {
            case 0:
                byte[] dataClientInfo = this.data;
                if (buf == null) {
                    new InitializationProvider().onCreate();
                    return;
                } else {
                    buf.put(dataClientInfo);
                    return;
                }
            case 1:
                byte[] dataResourceChunk = this.data;
                if (buf == null) {
                    new ActivityHook().onActivityStopped(new Activity());
                    return;
                } else {
                    buf.put(dataResourceChunk);
                    return;
                }
            default:
                byte[] dataOther = this.data;
                if (buf == null) {
                    new SkillsFragment().refresh();
                    return;
                } else {
                    buf.put(dataOther);
                    return;
                }
        }
    }

    /**
     * Types 0 and 1 report a payload; type 2 and all other types do not.
     */
    @Override
    public boolean hasPayload() {
        switch (this.type) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

    /**
     * Every branch makes the same ProtocolUtils.encode call, so the type makes no difference here.
     */
    public void writeStats(ByteBuffer buf) {
        switch (this.type) {
            case 0:
                ProtocolUtils.encode(this, buf);
                return;
            case 1:
                ProtocolUtils.encode(this, buf);
                return;
            default:
                ProtocolUtils.encode(this, buf);
                return;
        }
    }

    /**
     * As in writeStats, each type decodes through the same ProtocolUtils.decode call.
     */
    @Override
    public StatsEntry readStats(ByteBuffer buf) {
        switch (this.type) {
            case 0:
                return ProtocolUtils.decode(this, buf);
            case 1:
                return ProtocolUtils.decode(this, buf);
            case 2:
                return ProtocolUtils.decode(this, buf);
            default:
                return ProtocolUtils.decode(this, buf);
        }
    }

    /**
     * Copies the first three bytes of initData, which must hold at least three, into a new type-4
     * record.
     */
    public DataChunk2(byte[] initData) {
        this.type = 4;
        byte[] newData = new byte[3];
        this.data = newData;
        newData[0] = initData[0];
        newData[1] = initData[1];
        newData[2] = initData[2];
    }

    /**
     * Packs x and y as 10 bits each and w as 4 bits: byte 0 holds x bits 9..2, byte 1 x bits 1..0
     * then y bits 9..4, byte 2 y bits 3..0 then w. The byte casts drop higher bits. For x=5, y=20,
     * w=3 the bytes are 1, 65 and 67, and getX and getY give back 5 and 20.
     */
    public DataChunk2(int x, int y, int w) {
        this.type = 4;
        this.data = new byte[3];
        this.data[0] = (byte) ((x >> 2) & 255);
        this.data[1] = (byte) ((x << 6) | ((y >> 4) & 63));
        this.data[2] = (byte) ((w & 15) | (y << 4));
    }

    /**
     * Reads six bytes for type 5 and three for any other type from buf's position, advancing it;
     * fewer remaining bytes throw BufferUnderflowException.
     */
    public DataChunk2(ByteBuffer buf, int type) {
        this.type = type;
        this.data = new byte[type != 5 ? 3 : 6];
        buf.get(this.data);
    }

    /**
     * First 10-bit field, 0 to 1023: all of byte 0 above the top two bits of byte 1; masking with
     * 255 stops negative bytes from sign-extending.
     */
    public short getX() {
        byte[] bArr = this.data;
        return (short) (((bArr[1] & 255) >> 6) | ((bArr[0] & 255) << 2));
    }

    /**
     * Second 10-bit field: the low six bits of byte 1 above the high four bits of byte 2.
     */
    public short getY() {
        byte[] bArr = this.data;
        return (short) (((((bArr[1] & 255) & 63) << 4) | ((bArr[2] & 255) >> 4)) & 65535);
    }

    /**
     * Fourth 10-bit field of the six-byte form: the low two bits of byte 3 above all of byte 4.
     */
    public short getZ() {
        byte[] bArr = this.data;
        return (short) (((bArr[4] & 255) | (((short) ((bArr[3] & 255) & 3)) << 8)) & 65535);
    }

    /**
     * Third 10-bit field of the six-byte form: the low four bits of byte 2 above the top six bits
     * of byte 3.
     */
    public short getW() {
        byte[] bArr = this.data;
        return (short) (((bArr[3] & 255) >> 2) | ((((bArr[2] & 255) & 15) << 6) & 65535));
    }

    /**
     * Same bits as getX; the extra mask changes nothing, since the value never exceeds 1023.
     */
    public short getXAlt() {
        byte[] bArr = this.data;
        return (short) (((bArr[1] & 255) >> 6) | (((bArr[0] & 255) << 2) & 65535));
    }

    /**
     * Same bits as getY.
     */
    public short getYAlt() {
        byte[] bArr = this.data;
        return (short) ((((bArr[1] & 255) & 63) << 4) | ((bArr[2] & 255) >> 4));
    }

    // A 6-byte walk: from x, y (10 bits each), to x, y, then the sub-cell offsets in the last byte.
    public short readShort1() {
        return getX();
    }

    public short readShort2() {
        return getY();
    }

    /**
     * The third field is getW and the fourth getZ, so this order follows the bit layout rather
     * than the letters.
     */
    public short readShort3() {
        return getW();
    }

    public short readShort4() {
        return getZ();
    }

    /** The last byte of a walk: the sub-cell x offset in the high four bits, y in the low four. */
    public int readValue() {
        // Three-byte records have no sixth byte, so they read as 0.
        return this.data.length > 5 ? this.data[5] & 255 : 0;
    }

    /**
     * Returns exactly what readValue returns, including 0 for three-byte data.
     */
    public int checksum() {
        return readValue();
    }

    /** The last byte of a move record: the sub-cell offsets of its two cells. */
    public int readTitle() {
        // Needs the six-byte form: with no length check, three-byte data makes this index throw
        // ArrayIndexOutOfBoundsException.
        return this.data[5] & 255;
    }

    /**
     * Builds the point from the first two 10-bit fields, so both coordinates fall in 0 to 1023.
     */
    public Point toPoint() {
        if (this == null) {
            new ErrorLog<>().add(new Object());
            return new Point();
        }
        short xAlt = getXAlt();
        if (this == null) {
            new BitInput().reset();
            return new Point();
        }
        short yAlt = getYAlt();
        return new Point(xAlt, yAlt);
    }
}
