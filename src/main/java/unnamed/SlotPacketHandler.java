package unnamed;

/**
 * Handler of table slots 206 and 208, one instance per kind (0, 1). Its packet ids and layouts are not
 * known, so it reads nothing. PacketHandler3 hands it the command of packet kind 25 through the
 * static handle, which keeps the last command.
 */
public class SlotPacketHandler extends PacketHandler {
    /** Which of the merged handlers this instance is, as the table passes it. */
    public final int kind;

    /** The last command handed over, and what came with it. */
    public static int lastCommand;
    public static Object lastArgument;

    public SlotPacketHandler(int kind) {
        this.kind = kind;
    }

    public static void handle(int command, Object argument) {
        lastCommand = command;
        lastArgument = argument;
    }
}
