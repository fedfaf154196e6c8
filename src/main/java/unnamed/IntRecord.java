/*
 * A fixed-length record of type 0x019f that carries one int. Its payload is the four bytes that
 * writeTo puts into the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public class IntRecord extends ByteSink {
  public int value;

  public IntRecord() {}

  public IntRecord(final int value) {
    this.value = value;
  }

  @Override public boolean isVariable() {
    return false;
  }

  public void encode(final ByteBuffer buffer) {
    // Passes this record to ProtocolUtils.writeRecord, which is given both the record and the
    // buffer.
    ProtocolUtils.writeRecord(this, buffer);
  }

  @Override public short getRecordType() {
    return 0x019f;
  }

  @Override public void writeTo(final ByteBuffer buffer) {
    buffer.putInt(value);
  }
}
