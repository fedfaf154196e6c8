/*
 * Reads a packet holding a target id and an 80-byte block. Unless the packet has ended, it looks
 * the target up in the battle view, digests the block, gives the target's overhead box a resource
 * loader for that digest, and refreshes the box.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBlockPacketReader
        extends PacketHandler {

    public byte[] data = new byte[80];

    @Override
    public void handle(ByteBuffer buffer, int startPosition, boolean endOfPacket, int packetSize) {
        this.packetId = 2068;                // Read packet info
        if (buffer == null)
        {
            new CoordinateSender().reject(-3, -2);
            return;
        }
        int targetId = buffer.getInt();
        if (buffer == null)
        {
            new RefreshTask().run();
            return;
        }
        // Reads exactly 80 bytes into data, so the buffer must still hold at least that many after
        // the id.
        buffer.get(this.data);

        if (endOfPacket)
            return;

        BattleView view = AppContext.battleView;
        if (view == null)
        {
            new DataCipher().cipher((byte)2, (byte)2);
            return;
        }
        MapActorView target = view.find(targetId);
        if (target == null)
            return;

        String sha1 = DigestHolder.digest(this.data, 3);
        // The overhead box is created on first need and reused after that.
        if (target.overhead == null)
        {
            target.overhead = new OverheadBox(target);
        }
        OverheadBox shr = target.overhead;
        shr.loader = new ResourceLoader(shr, sha1);

        if (shr == null)
        {
            new ActionHelper().apply();
            return;
        }
        shr.refresh();
    }
}
