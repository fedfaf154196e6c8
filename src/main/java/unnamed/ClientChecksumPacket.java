/*
 * Serializes a table of entries into a client checksum message and reads stats replies. writeTo
 * walks the entries array in order and emits, for each entry, an 8-byte key, then the value as
 * written by StringTable.writeValue, then an 8-byte checksum. send and parse hand this object and
 * the buffer to ProtocolUtils.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Client checksum message; writes the key, value and checksum of every
 * {@linkplain TableEntry entry}.
 */
public class ClientChecksumPacket extends ByteSink implements ChunkReader {

    /**
     * Must be set before writeTo is called, since the loop throws NullPointerException on a null
     * array; an empty array writes nothing.
     */
    public TableEntry[] entries;

    @Override
    public StatsEntry parse(ByteBuffer buffer) {
        return ProtocolUtils.readStats(this, buffer);
    }

    @Override
    public void writeTo(ByteBuffer buffer) {
        for (TableEntry entry : entries) {
            long checksum = entry.key;
            if (buffer == null) {
                new ScrambledRangeDecoder().fail((byte) 0, (byte) 0);
                return;
            }
            // Each entry takes 16 bytes plus whatever writeValue emits for its value, so the
            // buffer needs that much room or putLong throws BufferOverflowException.
            buffer.putLong(checksum);
            StringTable.writeValue(buffer, entry.value);
            long size = entry.checksum;
            if (buffer == null) {
                new IntSparseMap<>().clone();
                return;
            }
            buffer.putLong(size);
        }
    }

    @Override
    public short opcode() {
        return ResultCode.BC_CLIENTCHECKSUM.code;
    }

    public void send(ByteBuffer buffer) {
        ProtocolUtils.writeStats(this, buffer);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
