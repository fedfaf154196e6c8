package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * BC_RESOURCEACK2
 */
public class ResourceAckMessage extends ByteSink implements BaseMessage {
    public int resourceId;
    public long payloadSize;
    public long sequenceA;
    public long sequenceB;
    public char[] payload;

    @Override
    public short getType() {
        return ResultCode.BC_RESOURCEACK2.code;
    }

    @Override
    public StatsEntry parse(ByteBuffer buffer) {
        return ProtocolUtils.decodeMessage(this, buffer);
    }

    /** Takes the size of the acknowledged resources from the entries given. */
    public void load(boolean append, java.util.LinkedList<ResourceEntry> entries) {
        long size = append ? this.payloadSize : 0;
        for (ResourceEntry entry : entries) {
            size++;
        }
        this.payloadSize = size;
    }

    @Override
    public boolean hasPayload() {
        // Always reports a payload.
        return true;
    }

    @Override
    public void writeTo(ByteBuffer dst) {
        // The resource id goes out through ActionTable.encodeId rather than raw.
        int encodedId = ActionTable.encodeId(this.resourceId);
        if (dst == null) {
            new SignalBus().emit((byte) 0, (byte) 1);
            return;
        }
        // Wire layout: an int id and three longs (size, sequenceA, sequenceB), which make 28 bytes
        // before the payload chars.
        dst.putInt(encodedId);
        long size = this.payloadSize;
        if (dst == null) {
            new ColorMixer().blend((byte) 3, (byte) 3);
            return;
        }
        dst.putLong(size);
        long first = this.sequenceA;
        if (dst == null) {
            ArrayList<BatchRecord> records = new ArrayList<>();
            new BatchWriter().write(records);
            return;
        }
        dst.putLong(first);
        long second = this.sequenceB;
        if (dst == null) {
            new ByteScrambler2().abort();
            return;
        }
        dst.putLong(second);
        // The payload comes last, so its variable length does not shift the fixed fields.
        CharCodec.writeChars(dst, this.payload);
    }

    @Override
    public void readFrom(ByteBuffer buffer) {
        ProtocolUtils.encodeMessage(this, buffer);
    }
}
