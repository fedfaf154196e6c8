/*
 * Decodes one fixed-layout message from a ByteBuffer and hands it to UnitActionHandler. read sets
 * the opcode, then pulls seven fields in a set order: two ints, two shorts and three bytes, 15
 * bytes in all, in the buffer's current byte order. It then moves past a trailing block of length
 * bytes. Only when ignore is false does it pass the fields on, with flag turned into a boolean.
 */
package unnamed;

import androidx.core.graphics.drawable.IconCompat;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class BufferReadPacket extends PacketHandler {
    public int groupId;
    public int itemId;
    public short count;
    public short level;
    public byte kind;
    public byte subKind;
    public byte flag;

    @Override
    public void read(ByteBuffer buffer, int length, boolean ignore, int p_uCmdLen) {
        // Set before any read, so the opcode is already in place when reading stops early.
        opcode = 2247;

        if (buffer != null) {
            this.groupId = buffer.getInt();
        } else {
            GuildMembersFragment dataset = new GuildMembersFragment();
            dataset.clear();

            return;
        }
        if (buffer != null) {
            this.itemId = buffer.getInt();
        } else {
            AlertHelper builder = new AlertHelper();
            builder.show();

            return;
        }
        if (buffer != null) {
            this.count = buffer.getShort();
        } else {
            Object a = new Object();
            IntSparseMap<Object> map = new IntSparseMap<>();
            map.put(2, a);

            return;
        }
        if (buffer != null) {
            this.level = buffer.getShort();
        } else {
            DecoyFive apply = new DecoyFive();
            apply.apply((byte) 0, (byte) 1);

            return;
        }
        if (buffer != null) {
            this.kind = buffer.get();
        } else {
            Vector3 a = new Vector3();
            a.set(3.0e-45f, 3.0e-45f, Float.intBitsToFloat(0xFFFFFFF8));

            return;
        }
        if (buffer != null) {
            this.subKind = buffer.get();
        } else {
            DecoyFour b = new DecoyFour();
            b.init();

            return;
        }
        if (buffer != null) {
            this.flag = buffer.get();
        } else {
            HomunStatusActivity footer = new HomunStatusActivity();
            footer.close();

            return;
        }
        // Checked after the 15 fixed bytes are consumed. A negative length, or one past what is
        // left, throws before the array is allocated; e.g. with 3 bytes left and length 5 it
        // throws, and the position has already moved 15 bytes.
        if (length < 0 || length > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        // Copying length bytes into this array moves the buffer position past the trailing block.
        byte[] data = new byte[length];
        if (buffer != null) {
            buffer.get(data);
        } else {
            IconCompat a = new IconCompat();
            a.toString();

            return;
        }

        // With ignore set, the buffer is still fully consumed but nothing is forwarded.
        if (ignore) return;

        // Any nonzero flag byte, 1 or -1 alike, becomes true; the last argument is always 1.
        UnitActionHandler.onAction(this.groupId, this.itemId, this.count, this.level, this.kind, this.subKind, this.flag != 0, 1);
    }
}
