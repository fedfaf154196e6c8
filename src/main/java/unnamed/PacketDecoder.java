package unnamed;

import java.nio.ByteBuffer;

/**
 * Handler of the packet that tells the client to go back to the start: reads nothing and posts
 * the return to the start screen.
 */
public class PacketDecoder extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int count, boolean dryRun, int size) {
        this.packetId = 183;
        if (dryRun) {
            return;
        }
        ActivityHelper activity = AppContext.activity;
        if (activity != null) {
            activity.post(new RunnableTask(this));
        }
    }
}
