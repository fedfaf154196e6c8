/*
 * Holds a character's stats, decoded by the shared field decoder under type code 0x029C; guard()
 * rejects a negative maximum HP or SP.
 */
package unnamed;

import java.nio.ByteBuffer;

public class CharacterStatsPacket implements ChunkReader
{
	public short point;
	public short str;
	public int agi;
	public short vit;
	public int intel;
	public short luck;
	/**
	 * Stored as signed shorts, so only 0 to 32767 passes guard().
	 */
	public short hpMax;
	public short spMax;
	public short atk;
	public short def;
	public int matk;
	public short mdef;
	public short hit;
	public short flee;
	public short crit;
	public short aspd;
	public short mspd;

	/** True when the maximum HP and SP read are not negative. */
	public boolean guard()
	{
		return this.hpMax >= 0 && this.spMax >= 0;
	}
	public byte[] reserved = new byte[24];
	
	
	@Override
	public short typeCode()
	{
		return 0x029C;
	}
	

	@Override
	public StatsEntry decode(ByteBuffer buf)
	{
		return ProtocolUtils.decodeFields(this, buf);
	}
}
