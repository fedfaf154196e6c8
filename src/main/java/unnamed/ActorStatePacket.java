/*
 * Reads one fixed-layout actor record: two 80-byte blocks, a rotation read through the parser,
 * then positions whose last field depends on the parser's version.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ActorStatePacket extends PacketFilter
{
	public final RswParser rsw;
	
	
	public ActorStatePacket(RswParser rsw)
	{
		super(rsw);
		
		this.rsw = rsw;
	}
	
	
	public byte[] bufferA = new byte[80];
	public byte[] bufferB = new byte[80];

	public float[] rotation = new float[3];
	
	public float posX;
	public float posZ;
	public float posY;
	
	
	@Override
	public boolean filter(ByteBuffer b)
	{	
		b.get((bufferA));
		b.get((bufferB));

		rsw.readInto(b, rotation);
		
		posX = b.getFloat();
		b.getInt(); // unknown
		b.getInt();
		posY = b.getFloat();
		// Below version 2.0 the record has no third coordinate, so posZ becomes 0 and nothing is
		// read.
		posZ = rsw.version >= 2.0 ? b.getFloat() : 0;

		return true;
	}
}
