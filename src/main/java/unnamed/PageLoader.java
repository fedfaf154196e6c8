package unnamed;

import java.nio.ByteBuffer;

/**
 * Handler of table slot 165, whose packet id is not known: a list of count page headers (a short
 * and two ints each), kept as the last list read.
 */
public class PageLoader extends PacketHandler {
    public FileHeader2[] headers = new FileHeader2[0];

    @Override
    public void read(ByteBuffer buffer, int count, boolean dryRun, int size) {
        FileHeader2[] read = new FileHeader2[count];
        for (int i = 0; i < count; i++) {
            read[i] = new FileHeader2(this, buffer);
        }
        if (dryRun) return;
        headers = read;
    }
}
