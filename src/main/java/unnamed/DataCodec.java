package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A named data file of the resource index, and the decoder of compressed downloads: zlib data
 * (raw deflate with nowrap) inflated into the unpacked size the server gives.
 */
public class DataCodec {
    public String name;
    public int[] values;

    public DataCodec() {
    }

    public DataCodec(String name) {
        this.name = name;
    }

    /** Keeps the values handed in. */
    public void decode(int[] values) {
        this.values = values;
    }

    /** Inflates data; size is the packed length given, unpackedSize the expected result. */
    public static byte[] decode(byte[] data, int size, int unpackedSize, boolean nowrap) {
        Inflater inflater = new Inflater(nowrap);
        inflater.setInput(data, 0, Math.min(size > 0 ? size : data.length, data.length));
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(unpackedSize, 64));
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IllegalArgumentException("Corrupt compressed data", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
