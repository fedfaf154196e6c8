package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The first login request (0x0064): protocol version, user name and password (24 bytes each)
 * and the client type.
 */
public class HandshakeMessageV1 extends FlaggedBase {
    public HandshakeMessageV1(String user, String password, int clientType, int version, boolean encrypted) {
        this.code = 0x0064;
        this.buffer.putInt(version);
        this.buffer.put(fixed(user, 24));
        this.buffer.put(fixed(password, 24));
        this.buffer.put((byte) clientType);
    }

    public static byte[] fixed(String text, int length) {
        byte[] out = new byte[length];
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, out, 0, Math.min(length - 1, bytes.length));
        return out;
    }
}
