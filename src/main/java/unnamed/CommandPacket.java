package unnamed;

/**
 * A request that carries only its command: 4 closes the item list window (0x178 with index -1,
 * nothing chosen). As an incoming slot of the handler table it reads no body.
 */
public class CommandPacket extends FlaggedBase {
    public final int command;

    public CommandPacket() {
        this.command = 0;
    }

    public CommandPacket(int command) {
        this.command = command;
        if (command == 4) {
            this.code = 0x178;
            this.buffer.putShort((short) -1);
        }
    }
}
