/*
 * Writes three ints into the inherited buffer: from SDK version 20090603 on, code 0x7d7 with all
 * three decremented, otherwise code 0x102 with the first.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BufferedIntWriter extends FlaggedBase {
    public BufferedIntWriter(int arg1, int arg2, int arg3) {
        if(AppContext.config.sdkVersion >= 20090603) {
            this.code = 0x7d7;
            this.buffer.putInt(arg1 - 1);
            // The casts keep only the low 8 bits, so arg2 of 257 is stored as 0.
            this.buffer.put((byte)(arg2 - 1));
            this.buffer.put((byte)(arg3 - 1));
            return;
        }

        this.code = 0x102;
        this.buffer.putInt(arg1 - 1);
    }
}
