package unnamed;

import java.nio.ByteBuffer;

/** TODO */
public class ListItem {
    public int read(ByteBuffer p0) {
        return 0;
    }

}
