/*
 * Reads id, type and size from a buffer; with useLongIds the id is an int, otherwise a
 * sign-extended short.
 */
package unnamed;

import java.nio.ByteBuffer;

public class HeaderFields {
    public int id;
    public short type;
    public int size;

    public HeaderFields(final ByteBuffer in) {
        super();
        this.id = AppContext.config.useLongIds ? in.getInt() : in.getShort();
        this.type = in.getShort();
        this.size = in.getInt();
    }
}
