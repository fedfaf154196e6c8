/*
 * Reads one fixed-layout record from a ByteBuffer into public fields and, unless output_mode is
 * set, applies it. The record is copied into a new ContextHost, and hashSource is split into two
 * unsigned 16-bit halves. The six payload bytes are wrapped in a DataChunk2, which supplies the
 * checksum and is passed with slot as the context id to ItemActionPacket.applyPacket. parseStats
 * hands the reader itself to ProtocolUtils.decode.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CacheWarning implements ChunkReader {
    @Override
    public short packetId() {
        return 556;
    }

    @Override
    public void read(ByteBuffer b, int origin, boolean output_mode, int retry_count) {
        // Each get advances the buffer position, so the order of these reads must match the wire
        // layout exactly, including the unnamed bytes that are read and dropped.
        b.get();
        timestamp = b.getInt();
        flags = b.getShort();
        width = b.getShort();
        height = b.getShort();
        xPos = b.getInt();
        yPos = b.getShort();
        zPos = b.getShort();
        hashSource = b.getInt();
        rotation = b.getShort();
        slot = b.getInt();
        scale = b.getShort();
        color = b.getShort();
        alpha = b.getShort();
        offsetX = b.getShort();
        b.getShort();
        offsetY = b.getInt();
        offsetZ = b.getShort();
        layer = b.getShort();
        count = b.getInt();
        mode = b.get();
        kind = b.get();
        // Fills all six payload bytes and throws BufferUnderflowException if fewer remain.
        b.get(payload);
        b.get();
        b.get();
        tag = b.getShort();
        // In output mode only the fields are filled and nothing is applied.
        if(output_mode) return;
        
        ContextHost contextHost = new ContextHost();
        contextHost.ownerId = -1;
        contextHost.timestamp = timestamp;
        // The byte cast keeps only the low 8 bits of flags, so 0x0102 becomes 0x02.
        contextHost.flags = (byte) flags;
        contextHost.width = width;
        contextHost.height = height;
        contextHost.xPos = xPos;
        contextHost.yPos = yPos;
        contextHost.zPos = zPos;
        // Low and high 16 bits of hashSource in little-endian order
        contextHost.hash1 = ByteBuffer.wrap(new byte[4]).order(ByteOrder.LITTLE_ENDIAN).putInt(hashSource).getShort(0) & 0xffff;
        // For hashSource 0x12345678 the little-endian bytes are 78 56 34 12, giving hash1 0x5678
        // and hash2 0x1234; the mask keeps values such as 0x8000 positive.
        contextHost.hash2 = ByteBuffer.wrap(new byte[4]).order(ByteOrder.LITTLE_ENDIAN).putInt(hashSource).getShort(2) & 0xffff;
        contextHost.rotation = rotation;
        int context_id = slot;
        contextHost.scale = scale;
        contextHost.color = color;
        contextHost.alpha = alpha;
        contextHost.offsetX = offsetX;
        contextHost.offsetY = offsetY;
        contextHost.offsetZ = offsetZ;
        contextHost.layer = layer;
        contextHost.count = count;
        contextHost.kind = kind;
        // The same wrapper that supplies the checksum is the one handed to applyPacket, so both
        // see this payload.
        DataChunk2 buf = new DataChunk2(ByteBuffer.wrap(payload), 5);
        contextHost.checksum = buf.checksum();
        contextHost.tag = tag;
        ItemActionPacket.applyPacket(contextHost, context_id, buf);
    }

    @Override
    public StatsEntry parseStats(ByteBuffer b) {
        return ProtocolUtils.decode(this, b);
    }

    public byte kind;
    public byte mode;
    public byte payload[] = new byte[6];
    public int count;
    public int hashSource;
    public int offsetY;
    public int slot;
    public int timestamp;
    public int xPos;
    public short alpha;
    public short color;
    public short flags;
    public short height;
    public short layer;
    public short offsetX;
    public short offsetZ;
    public short rotation;
    public short scale;
    public short tag;
    public short width;
    public short yPos;
    public short zPos;
}
