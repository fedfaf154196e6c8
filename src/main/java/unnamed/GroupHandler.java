package unnamed;

/**
 * Handler of table slots 70, 252, 338, one instance per kind (2, 1, 0). Its packet ids and layouts are not known, so it
 * reads nothing; the table keeps it so that every later slot keeps its position.
 */
public class GroupHandler extends PacketHandler {
    /** Which of the merged handlers this instance is, as the table passes it. */
    public final int kind;

    public GroupHandler(int kind) {
        this.kind = kind;
    }
}
