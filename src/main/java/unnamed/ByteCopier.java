package unnamed;

/**
 * Named only by the obfuscator's decoy branches: it keeps the values it is given.
 */
public class ByteCopier {
    /** Copies src into dst, at most n bytes (all that fit when n is negative). */
    public void copy(byte[] src, byte[] dst, int n) {
        int len = Math.min(src.length, dst.length);
        if (n >= 0)
            len = Math.min(len, n);
        System.arraycopy(src, 0, dst, 0, len);
    }
}
