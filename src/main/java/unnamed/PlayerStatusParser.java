/*
 * Parses player status packet 0x9CA into fields and, unless the third argument is true, hands them
 * to FileTaskBase.update. The fixed part is read in order: int id, int level, short x, short y,
 * int exp, then job, online and flags as single bytes, 19 bytes in all.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PlayerStatusParser extends PacketHandler {

    public int id;
    public int level;
    public short x;
    public short y;
    public int exp;
    public byte job;
    public byte online;
    public byte flags;

    @Override
    public void parse(ByteBuffer bb, int remaining, boolean unused2, int unused3) {
        packetId = 0x9CA;
        if (bb == null) { new ScrambleCipher().obfuscate((byte) 3, (byte) 3); return; }
        id = bb.getInt();
        if (bb == null) { new ByteMixer2().check((byte) 7, (byte) 4); return; }
        level = bb.getInt();
        if (bb == null) { new ByteMixer3().obfuscate(); return; }
        x = bb.getShort();
        if (bb == null) { new ByteMixer().check((byte) 5, (byte) 3); return; }
        y = bb.getShort();
        if (bb == null) { new ByteMixer3().obfuscate((byte) 4, (byte) 3); return; }
        exp = bb.getInt();
        if (bb == null) { new Codes().keySet(); return; }
        job = bb.get();
        if (bb == null) { new ActionHelper().check((byte) 6, (byte) 5); return; }
        online = bb.get();
        if (bb == null) { new NullGuardStub20().obfuscate((byte) 4, (byte) 3); return; }
        flags = bb.get();
        // Bytes after the fixed fields are read into a scratch array and dropped, so the buffer
        // ends past the packet. A negative remaining throws NegativeArraySizeException, and too
        // large a value throws BufferUnderflowException.
        byte[] extraData = new byte[remaining]; // leftover bytes
        if (bb == null) { new ByteCipher().obfuscate((byte) 0, (byte) 3); return; }
        bb.get(extraData); // consume
        // This flag skips only the update; the buffer has already been consumed either way.
        if (unused2) return;
        // online becomes a boolean, and any nonzero byte counts as true.
        FileTaskBase.update(id, level, x, y, exp, job, online != 0, flags);
    }
}
