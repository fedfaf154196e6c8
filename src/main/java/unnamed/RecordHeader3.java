/*
 * Reads an int id, a short size and a byte type from the buffer, then a key that is a full int
 * when wideIds is set and a short otherwise; toItemStack builds an ItemStack from these fields.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RecordHeader3 {
    public int id;
    public short size;
    public byte type;
    public int key;

    public RecordHeader3(ByteBuffer buffer) {
        id = buffer.getInt();
        size = buffer.getShort();
        type = buffer.get();
        if (AppContext.serverInfo.wideIds) {
            key = buffer.getInt();
        } else {
            short value = buffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            // Masking with 0xffff reads the short as unsigned, so a stored -1 becomes 65535.
            key = value & 0xffff;
        }
    }

    public ItemStack toItemStack() {
        ItemStack stack = new ItemStack(key, size, true);
        stack.category = ProtocolUtils.getTypeTable()[type];
        return stack;
    }
}
