/*
 * Parses a record header from the buffer's current position. It consumes 20 bytes of fixed fields,
 * two of them skipped ints and shorts, and then a name.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecordHeader5 {
  public int id;
  public int offset;
  public short count;
  public String name;

  public RecordHeader5(final QuestAddPacketHandler quest, final ByteBuffer buffer) {
    this.id = buffer.getInt();
    buffer.getInt();
    this.offset = buffer.getInt();
    buffer.getShort();
    buffer.getShort();
    this.count = buffer.getShort();
    // The name is read by StringTable.readString with arguments 24 and 3.
    this.name = StringTable.readString(buffer, 24, 3);
  }
}
