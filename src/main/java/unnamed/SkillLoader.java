package unnamed;

import java.nio.ByteBuffer;

/**
 * Handler of table slot 306, whose packet id is not known: a list of count records (offset, size
 * and crc, four ints each), kept as the last list read.
 */
public class SkillLoader extends PacketHandler {
    public HeaderRecord[] records = new HeaderRecord[0];

    @Override
    public void read(ByteBuffer buffer, int count, boolean dryRun, int size) {
        HeaderRecord[] read = new HeaderRecord[count];
        for (int i = 0; i < count; i++) {
            read[i] = new HeaderRecord(this, buffer);
        }
        if (dryRun) return;
        records = read;
    }
}
