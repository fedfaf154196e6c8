package unnamed;

import java.nio.ByteBuffer;

/**
 * Base of the outgoing packets: tells its packet id, whether it carries a length field (a
 * variable packet) and writes its body; ProtocolUtils.write frames it as [u16 id][u16 length,
 * variable packets only][body]. The packets name these three each in their own way; every name
 * below hands on to the next one, so whichever name a packet wrote is reached from the first:
 * getPacketId (through ChunkReader's names), hasLength and writeBody. The rest are the counted
 * writes the decoy branches make.
 */
public class ByteSink implements ChunkReader {

    /** Bytes written through write, put and check since the last flush. */
    public int count;

    // The packet id: after ChunkReader's names come the ones only the packets use.
    @Override
    public short opcode() { return getOpcode(); }
    public short getOpcode() { return getCommandId(); }
    public short getCommandId() { return getRecordType(); }
    public short getRecordType() { return 0; }

    // Whether a u16 length follows the id.
    public boolean hasLength() { return isEnabled(); }
    public boolean isEnabled() { return isValid(); }
    public boolean isValid() { return hasPayload(); }
    public boolean hasPayload() { return isReady(); }
    public boolean isReady() { return isVariable(); }
    public boolean isVariable() { return isCompressed(); }
    public boolean isCompressed() { return hasExtra(); }
    public boolean hasExtra() { return false; }

    // The body, after the id (and the length).
    public void writeBody(ByteBuffer buf) { copyTo(buf); }
    public void copyTo(ByteBuffer buf) { writeTo(buf); }
    public void writeTo(ByteBuffer buf) { fill(buf); }
    public void fill(ByteBuffer buf) { skip(buf); }
    public void skip(ByteBuffer buf) { write(buf); }
    public void write(ByteBuffer buf) { }

    // The whole packet (id, length, body), under the names the packets override it by.
    public void serialize(ByteBuffer buf) { ProtocolUtils.write(this, buf); }
    public void encode(ByteBuffer buf) { serialize(buf); }

    public void write(byte[] data) {
        count += data.length;
    }

    public void put(byte a, byte b) {
        count += 2;
    }

    public boolean check(byte a, byte b) {
        count += 2;
        return a == b;
    }

    public void flush() {
        count = 0;
    }
}
