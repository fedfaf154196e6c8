package unnamed;

import java.util.HashMap;

/**
 * The kind code a guild member's preview sprite is drawn with, as the member list sends it. One
 * instance is kept per code, so kinds compare by reference.
 */
public class SpriteType {
    public static final HashMap<Byte, SpriteType> byCode = new HashMap<Byte, SpriteType>();

    public final byte code;

    public SpriteType(byte code) {
        this.code = code;
    }

    /** The kind for the code, made the first time the code is seen. */
    public static synchronized SpriteType fromCode(byte code) {
        SpriteType type = byCode.get(code);
        if (type == null) {
            type = new SpriteType(code);
            byCode.put(code, type);
        }
        return type;
    }
}
