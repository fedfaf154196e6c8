package unnamed;

/**
 * The field layout of one outgoing packet as PacketHandlerTable places it: the offset of each
 * field from the start of the packet (its id included) and the packet's whole length.
 */
public class ServerEntry {
    public int[] offsets;
    public int length;

    public ServerEntry(int[] offsets, int length) {
        this.offsets = offsets;
        this.length = length;
    }
}
