package unnamed;

/**
 * Handler of table slots 163, 172, 173, 207, 383, one instance per kind (3, 0, 4, 1, 2). Its packet ids and layouts are not known, so it
 * reads nothing; the table keeps it so that every later slot keeps its position.
 */
public class CountPacketHandler extends PacketHandler {
    /** Which of the merged handlers this instance is, as the table passes it. */
    public final int kind;

    public CountPacketHandler(int kind) {
        this.kind = kind;
    }
}
