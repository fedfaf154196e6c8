package unnamed;

/**
 * Handler of 30 table slots (82 to 396), one instance per kind (0 to 30 but 10; 30 is slot 145).
 * Its packet ids and layouts are not known, so it reads nothing; the table keeps it so that every
 * later slot keeps its position.
 */
public class IndexHandler extends PacketHandler {
    /** Which of the merged handlers this instance is, as the table passes it. */
    public final int kind;

    public IndexHandler(int kind) {
        this.kind = kind;
    }
}
