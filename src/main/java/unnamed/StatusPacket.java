/*
 * Decodes a fixed 56-byte status record into fields. Unless the record is for a homunculus, it
 * copies them into a new ContextHost, splits the position int into two 16-bit words, unpacks the
 * three coordinate bytes, and passes the result to ItemParser.dispatch. The packet id is 0x22a,
 * and parse delegates to ProtocolUtils.parseStats.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class StatusPacket implements ChunkReader
{
	public int id;
	public short stat;
	public short level;
	public int hp;
	public short hairColor;
	public short jobId;
	public byte sex;
	public int exp;
	public short head;
	public short headTop;
	public short headBottom;
	public short weapon;
	public short shield;
	public short mapId;
	public short option;
	public short hair;
	public int zeny;
	public short clothes;
	public int pos;
	public byte dir;
	public byte dirFlag;
	public byte[] coords = new byte[3];

	/**
	 * Fields are read strictly in wire order, so moving any get shifts every later field. The
	 * reader needs at least 56 remaining bytes, or a BufferUnderflowException is thrown.
	 */
	@Override
	public void read(ByteBuffer reader, int count, boolean isHomunculus, int messageSize)
	{
		this.id = reader.getInt();
		this.stat = reader.getShort();
		this.hairColor = reader.getShort();
		this.jobId = reader.getShort();
		this.exp = reader.getInt();
		this.weapon = reader.getShort();
		this.clothes = reader.getShort();
		this.pos = reader.getInt();
		this.shield = reader.getShort();
		this.level = reader.getShort();
		this.head = reader.getShort();
		this.hair = reader.getShort();
		this.headTop = reader.getShort();
		reader.getShort(); // skip 2 bytes
		this.hp = reader.getInt();
		this.headBottom = reader.getShort();
		this.option = reader.getShort();
		this.zeny = reader.getInt();
		this.dir = reader.get();
		this.dirFlag = reader.get();
		reader.get(this.coords);
		{
			// These two bytes are read only to advance past them.
			byte junk = reader.get();
		}
		{
			byte junk = reader.get();
		}
		this.sex = reader.get();
		this.mapId = reader.getShort();

		// For a homunculus, the fields are filled but nothing is built or dispatched.
		if(isHomunculus)
			return;

		ContextHost context = new ContextHost();
		context.ownerKind = -1;
		context.id = this.id;
		context.stat = this.stat;
		context.hairColor = this.hairColor;
		context.jobId = this.jobId;
		context.exp = this.exp;
		context.weapon = this.weapon;
		context.clothes = this.clothes;
		{
			// Writing pos little-endian puts its low 16 bits at index 0 and its high 16 bits at
			// index 2. For pos 0x00050003, lowWord is 3 and highWord is 5, and the mask keeps each
			// unsigned.
			ByteBuffer buffer = ByteBuffer.wrap(new byte[4]).order(ByteOrder.LITTLE_ENDIAN).putInt(this.pos);
			context.lowWord = buffer.getShort(0) & 0xFFFF;
		}
		{
			ByteBuffer buffer = ByteBuffer.wrap(new byte[4]).order(ByteOrder.LITTLE_ENDIAN).putInt(this.pos);
			context.highWord = buffer.getShort(2) & 0xFFFF;
		}
		context.shield = this.shield;
		context.level = this.level;
		context.head = this.head;
		context.hair = this.hair;
		context.headTop = this.headTop;
		context.hp = this.hp;
		context.headBottom = this.headBottom;
		context.option = this.option;
		context.zeny = this.zeny;
		context.dirFlag = this.dirFlag;

		ByteBuffer bytes = ByteBuffer.wrap(this.coords);
		byte[] arr = new byte[3];

		bytes.get(arr);

		// 3 bytes packed as 10-bit x, 10-bit y and a 4-bit direction
		int a = ((int)(arr[0] & 0xFF)) << 2 | ((int)(arr[1] & 0xFF)) >> 6;
		// For coords 0x12 0x34 0x56: x = 0x12<<2 | 0x34>>6 = 72, y = (0x34&0x3F)<<4 | 0x56>>4 =
		// 837, and direction = 0x56&0xF = 6.
		int b = (((int)(arr[1] & 0xFF)) & 0x3F) << 4 | ((int)(arr[2]& 0xFF)) >> 4;
		int c = ((int)(arr[2] & 0xFF)) & 0xF;

		context.position = new Point(a, b);

		context.direction = (byte)c;

		context.sex = this.sex;
		context.mapId = this.mapId;

		ItemParser.dispatch(context);
	}

	@Override
	public short getPacketId()
	{
		return 0x22a;
	}

	@Override
	public StatsEntry parse(ByteBuffer reader)
	{
		return ProtocolUtils.parseStats(this, reader);
	}
}
