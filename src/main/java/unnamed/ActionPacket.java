package unnamed;

/**
 * The restart request (0x00B2) from the respawn dialog: 1 returns to the save point.
 */
public class ActionPacket extends OffsetWriter {
    public ActionPacket(int choice) {
        super(choice);
    }
}
