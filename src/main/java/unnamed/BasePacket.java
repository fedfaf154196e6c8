/*
 * Reports packet id 2584 and measures its body's two encoded sizes by handing itself to
 * ProtocolUtils.readStats.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BasePacket implements ChunkReader {

	public byte mode;
    public byte[] header = new byte[3];
    public byte[] payload = new byte[2];

	@Override
	public short getPacketId() {
		return 2584;
	}

	@Override
	public StatsEntry read(ByteBuffer packet) {
		return ProtocolUtils.readStats(this, packet);
	}

}
