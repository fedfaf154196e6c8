package unnamed;

import java.security.MessageDigest;

/**
 * The shared message digest, as some packets read it (DigestHolder's).
 */
public class HashUtil {
    public static final MessageDigest digest = DigestHolder.digest;
}
