package unnamed;

/**
 * Turns fixed-size, zero-padded name fields into strings: the bytes up to the first zero, in the
 * game's character set (the second argument is the caller's charset id).
 */
public class StringCodec {
    public static String bytesToString(byte[] bytes, int charsetId) {
        return AppContext.decodeString(bytes);
    }
}
