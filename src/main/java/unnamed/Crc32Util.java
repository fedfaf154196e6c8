/*
 * Builds the standard reflected CRC-32 lookup table (polynomial 0xEDB88320) once at class load. It
 * then folds bytes into a running CRC value one table lookup at a time.
 */
package unnamed;

public class Crc32Util {
  public static final int TABLE[] = new int[256];
  /** The same table, under the name the range stream reads. */
  public static final int[] table = TABLE;

  static {
    for (int i = 0; i < 256; i++) {
      int c = i;
      for (int k = 8; --k >= 0;) {
        c = ((c & 1) != 0) ? (0xedb88320 ^ (c >>> 1)) : (c >>> 1);
      }
      TABLE[i] = c;
    }
  }

  /**
   * crc is neither inverted on entry nor on return, so callers handle any pre- or
   * post-conditioning. Only min(b.length - off, len) bytes are processed, so an overlong len stops
   * at the end of the array.
   */
  public static int update(int crc, final byte[] b, final int off, final int len) {
    final int count = Math.min(b.length - off, len);
    int c = crc;
    for (int n = 0; n < count; n++) {
      c = TABLE[(c ^ b[off + n]) & 0xff] ^ (c >>> 8);
    }
    return c;
  }
}
