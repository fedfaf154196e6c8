package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class IntArrayReader {

    public int[] values;
    public int count;

    public IntArrayReader(PlaylistSection section, ByteBuffer buf) {
        // The array is sized by section.maxCount, not by the count read next. count is stored but
        // never bounds the loop.
        this.values = new int[section.maxCount];
        if (!GameContext.settings.wideIds) {
            short raw = buf.getShort();
            MessageDigest digest = DigestHolder.digest;
            int countVal = raw & 0xFFFF;
            count = countVal;
        } else {
            int countInt = buf.getInt();
            count = countInt;
        }
        for (int i = 0; i < values.length; i++) {
            int val;
            // Each element takes 2 unsigned bytes or 4 bytes depending on wideIds, so three values
            // take 6 or 12 bytes.
            if (!GameContext.settings.wideIds) {
                short raw = buf.getShort();
                MessageDigest digest = DigestHolder.digest;
                val = raw & 0xFFFF;
            } else {
                val = buf.getInt();
            }
            values[i] = val;
        }
    }
}
