package unnamed;

/**
 * Why the login server refused a login, by the index the refusal packet (0x6A) sends; code is the
 * message shown for it (3, REJECTED, is also the fallback for an unknown index).
 */
public enum StatusCode {
    UNREGISTERED_ID(0),
    INCORRECT_PASSWORD(1),
    EXPIRED_ID(2),
    REJECTED(3),
    BLOCKED(4),
    OUTDATED_CLIENT(5),
    BANNED_UNTIL(6),
    SERVER_FULL(7);

    public final int code;

    StatusCode(int code) {
        this.code = code;
    }
}
