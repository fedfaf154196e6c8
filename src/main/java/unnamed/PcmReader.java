/*
 * Wraps one of two audio sources. The WavResource constructor validates channels and bit depth and
 * loads the whole PCM clip into a static AudioTrack. The InputStream constructor sets up
 * sequential reading, where positioned, little-endian reads go through a shared scratch array. The
 * stream methods cast source to InputStream, and most of them turn any failure into an unchecked
 * throw through rethrow.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;

public class PcmReader {
    /**
     * Holds the WavResource or the InputStream, depending on which constructor ran; every read,
     * skip and close method casts it to InputStream.
     */
    public Object source;
    /**
     * Holds the AudioTrack for WAV input, or a 2048-byte scratch array that readInt and readShort
     * reuse, so those two calls overwrite each other's bytes.
     */
    public Object buffer;
    /**
     * Counts the bytes consumed by skip and the read methods, measured from construction.
     */
    public long position;

    public PcmReader(WavResource wav) {
        int channelConfig;

        if (wav.format.channels == 1) {
            channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        } else if (wav.format.channels == 2) {
            channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
        } else {
            throw new InvalidParameterException("Invalid channels");
        }

        int encoding;
        if (wav.format.encoding == 8) {
            encoding = AudioFormat.ENCODING_PCM_8BIT;
        } else if (wav.format.encoding == 16) {
            encoding = AudioFormat.ENCODING_PCM_16BIT;
        } else {
            throw new InvalidParameterException("Invalid encoding");
        }

        // The track's buffer size equals the data length, and in static mode the whole clip is
        // written once up front, before any playback.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC
            , wav.format.sampleRate, channelConfig, encoding, wav.format.length
            , AudioTrack.MODE_STATIC);
        track.write(wav.format.data, wav.format.offset, wav.format.length);

        buffer = track;
        source = wav;
    }
    public PcmReader(InputStream in) {
        buffer = new byte[2048];
        source = in;
    }

    public void close() {
        try {
            InputStream is = (InputStream)source;
            // After a close, source is null, so a second close returns here without error.
            if (is == null) {
                return;
            }

            is.close();
            source = null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void skip(int count) {
        try {
            long actual = 0;
            InputStream is = (InputStream)source;

            while (actual < count) {
                // InputStream.skip may return 0 before the end; a single read then tells a true
                // end of stream, which throws, apart from a stall, which counts as one byte.
                long skipped = is.skip(count - actual);
                if (skipped <= 0) {
                    if (is.read() == -1) {
                        throw new IOException("Unexpected end of stream");
                    }
                    skipped = 1;
                }
                actual += skipped;
            }
            // Only the requested count is added, because the loop consumes exactly that many bytes
            // or throws.
            this.position += count;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public long getPosition() {
        return this.position;
    }

    public byte[] readBytes(int count) {
        byte[] array = new byte[count];
        readFully(array, count);
        return array;
    }
    public void readFully(byte[] array, int count) {
        try {
            InputStream is = (InputStream)source;
            int actual = 0;

            while (actual < count) {
                // A read may return fewer bytes than asked for, so the loop repeats at the new
                // offset until count bytes are filled.
                int amount = is.read(array, actual, count - actual);
                if (amount == -1) {
                    throw new IOException("Unexpected end of stream");
                }
                actual += amount;
            }
            this.position += count;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Unlike the other reads, this one declares IOException and throws it directly instead of
     * through rethrow.
     */
    public byte readByte() throws IOException {
        InputStream is = (InputStream)source;
        int v = is.read();
        if (v == -1) {
            throw new IOException("Unexpected end of stream");
        }

        this.position += 1;
        return (byte)v;
    }
    // little-endian
    public int readInt() {
        byte[] array = (byte[])buffer;

        readFully(array, 4);
        // Only the top byte is left unmasked, because its sign fills bits that the shift pushes
        // out; the lower bytes are masked so negative values cannot set high bits. Example: 01 00
        // 00 80 gives 0x80000001.
        return (array[3] << 24)
            | ((array[2] & 0xFF) << 16)
            | ((array[1] & 0xFF) << 8)
            | (array[0] & 0xFF);
    }
    // little-endian
    public short readShort() {
        byte[] array = (byte[])buffer;

        readFully(array, 2);
        // Example: bytes 34 12 give 0x1234, and bytes FF FF give -1 after the cast.
        return (short)(
            ((array[1] & 0xFF) << 8)
            | (array[0] & 0xFF)
        );
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception such as IOException leaves
        // unchanged and undeclared; the return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
