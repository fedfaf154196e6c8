/*
 * Locates a table of shorts inside a ByteBuffer and reads its entries. wrap stores a start
 * position, reads an int there and steps back by that many bytes to reach the table header, whose
 * first short is taken as the entry count. readShort then reads from that header position,
 * returning 0 for any index at or past the count. wrap must be called before readShort, because
 * readShort reads the buffer without a null check.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferReader {
  public ByteBuffer buffer;
  public int base;
  public int count;
  public int offset;

  public ByteBufferReader() {
    // make sure the shared string table exists
    if (StringTable.instance == null) {
      StringTable.instance = new StringTable();
    }
  }

  /**
   * A null buffer resets base, offset and count to 0, so every readShort returns 0. For example,
   * base 100 with getInt(100) == 20 gives offset 80 and count = getShort(80).
   */
  public void wrap(final int base, final ByteBuffer buffer) {
    this.buffer = buffer;
    int count;
    if (buffer == null) {
      count = 0;
      this.base = 0;
      this.offset = 0;
    } else {
      this.base = base;
      int newOffset = base;
      if (buffer != null) {
        int headerOffset = buffer.getInt(base);
        newOffset = base - headerOffset;
      }
      this.offset = newOffset;
      if (buffer != null) {
        count = buffer.getShort(newOffset);
      } else {
        count = 0;
      }
    }
    this.count = count;
  }

  /**
   * index is added to offset directly as a byte position. Any index of count or more returns 0
   * instead of reading past the table.
   */
  public int readShort(final int index) {
    int value = 0;
    if (index < this.count) {
      value = buffer.getShort(offset + index);
    }
    return value;
  }
}
