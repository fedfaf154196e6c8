package unnamed;

import java.nio.ByteBuffer;

public class BufferedIntWriter extends FlaggedBase {
    /**
     * Every argument is written minus one, e.g. 5 becomes 4; arg2 and arg3 only for newer SDKs.
     */
    public BufferedIntWriter(int arg1, int arg2, int arg3) {
        if(AppContext.config.sdkVersion >= 20090603) {
            super.version = 0x7d7;
            super.data.putInt(arg1 - 1);
            super.data.put((byte)(arg2 - 1));
            super.data.put((byte)(arg3 - 1));
            return;
        }

        super.version = 0x102;
        super.data.putInt(arg1 - 1);
    }
}
