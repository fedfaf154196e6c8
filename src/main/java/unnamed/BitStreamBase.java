package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bit input and output window of the archive decoders: the packed bytes are read from source into
 * inBuf and taken sixteen bits at a time; unpacked bytes go into a circular window of 4 MB, which
 * matches are copied from.
 */
public class BitStreamBase {
    public InputStream source;
    public byte[] inBuf = new byte[0x8000];
    public int inPos;
    public int inBit;
    public int inLimit;

    public byte[] outBuf = new byte[1 << 22];
    public int outIndex;

    // The last distances and the last match, and how many bytes are still to be unpacked.
    public int[] recentDistances = new int[4];
    public int distIndex;
    public int lastDistance;
    public int lastLength;
    public long remaining;

    /**
     * Moves the unread bytes to the front of inBuf and reads more from source. False when no
     * unread byte is left.
     */
    public boolean fillInput() {
        int left = inLimit - inPos;
        if (left < 0) left = 0;
        System.arraycopy(inBuf, inPos, inBuf, 0, left);
        inPos = 0;
        inLimit = left;
        if (source == null) return left > 0;
        try {
            int n = source.read(inBuf, left, inBuf.length - left);
            if (n > 0) inLimit += n;
        } catch (IOException e) {
            return false;
        }
        return inLimit > 0;
    }

    /** The next sixteen bits, without taking them. */
    public int readBits() {
        int b0 = inPos < inBuf.length ? inBuf[inPos] & 0xFF : 0;
        int b1 = inPos + 1 < inBuf.length ? inBuf[inPos + 1] & 0xFF : 0;
        int b2 = inPos + 2 < inBuf.length ? inBuf[inPos + 2] & 0xFF : 0;
        return ((b0 << 16) | (b1 << 8) | b2) >>> (8 - inBit) & 0xFFFF;
    }

    /** Takes bits from the input. */
    public void skipBits(int bits) {
        bits += inBit;
        inPos += bits >> 3;
        inBit = bits & 7;
    }
}
