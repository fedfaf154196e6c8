package unnamed;

/**
 * A tap on the selected unit: the action request (0x0089) on it, the target id and action 0,
 * one attack or a talk as the unit's kind decides on the server.
 */
public class ObjectActionPacket extends FlaggedBase {
    public ObjectActionPacket(int targetId) {
        this.code = 0x0089;
        this.buffer.putInt(targetId);
        this.buffer.put((byte) 0);
    }
}
