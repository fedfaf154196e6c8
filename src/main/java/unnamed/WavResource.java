package unnamed;

/**
 * A WAV sound read from its bytes: from the "fmt " chunk the channel count, sample rate and bits
 * per sample (encoding), and where the "data" chunk's samples lie in data (offset, length).
 * format is the resource itself, as PcmReader reads it.
 */
public class WavResource {
    public final WavResource format = this;
    public final byte[] data;
    public int channels;
    public int sampleRate;
    public int encoding;
    public int offset;
    public int length;

    public WavResource(byte[] data) {
        this.data = data;
        if (data.length < 12 || data[0] != 'R' || data[1] != 'I' || data[2] != 'F' || data[3] != 'F'
                || data[8] != 'W' || data[9] != 'A' || data[10] != 'V' || data[11] != 'E') {
            throw new IllegalArgumentException("Not a WAV file");
        }
        int pos = 12;
        while (pos + 8 <= data.length) {
            int size = readInt(pos + 4);
            String id = new String(data, pos, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int body = pos + 8;
            if (id.equals("fmt ")) {
                this.channels = readShort(body + 2);
                this.sampleRate = readInt(body + 4);
                this.encoding = readShort(body + 14);
            } else if (id.equals("data")) {
                this.offset = body;
                this.length = Math.min(size, data.length - body);
                break;
            }
            pos = body + size + (size & 1);
        }
    }

    private int readShort(int at) {
        return (this.data[at] & 0xff) | (this.data[at + 1] & 0xff) << 8;
    }

    private int readInt(int at) {
        return readShort(at) | readShort(at + 2) << 16;
    }
}
