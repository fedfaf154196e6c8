package unnamed;

/**
 * Status values the map server sends in packets of their own rather than as a StatusType, with the
 * number they are passed on under.
 */
public enum StatusAttribute {
    ATTACKRANGE(1000);

    public final int id;

    StatusAttribute(int id) {
        this.id = id;
    }
}
