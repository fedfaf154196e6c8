/*
 * Parses a fixed-layout item record for packet id 124, always using the same number of bytes.
 * Unless skip is set, it copies the fields into a ContextHost, unpacks the three packed bytes into
 * a Point and passes the result to ItemParser.dispatch.
 */
package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;

public class ItemInfoPacket2 extends Object implements ChunkReader {

	public short id;
	public int count;
	public short type;
	public short amount;
	public short hp;
	public short mp;
	public short power;
	public short upgstars;
	public short unk4;
	public short unk5;
	public short extra;
	public short unk;
	public short extra1;
	public short extra2;
	public byte[] bytes = new byte[3];
	public byte byteField;
	public byte byteField2;

	/** Drops what was read: the count goes back to zero. */
	public void fail() {
		this.count = 0;
	}

	@Override
	public short getId() {
		return ((short) 124);
	}


	@Override
	public void read(ByteBuffer buf, 
					 int packetLen, boolean skip, int totalLen) {
		 
		 // The first byte is skipped, and every later read must keep this exact order and width to
		 // stay in step with the record layout.
		 buf.get();
		 count = buf.getInt();
		 id = buf.getShort();
		 type = buf.getShort();
		 amount = buf.getShort();
		 hp = buf.getShort();
		 mp = buf.getShort();
		 power = buf.getShort();
		 upgstars = buf.getShort();
		 unk4 = buf.getShort();
		 unk5 = buf.getShort();
		 extra = buf.getShort();
		 unk = buf.getShort();
		 extra1 = buf.getShort();
		 extra2 = buf.getShort();
		 buf.getShort();
		 byteField = buf.get();
		 byteField2 = buf.get();
		 buf.get(bytes);
		 buf.get();
		 buf.get();
		 
		 // Everything is read before this check, so the buffer position moves past the whole
		 // record even when skipping.
		 if (skip) return;
		 
		 ContextHost h = new ContextHost();
		 h.kind = -1;
		 h.count = count;
		 h.total = id;
		 h.hp = type;
		 h.mp = amount;
		 h.speed = hp;
		 h.power = mp;
		 h.color = power & 0xFFFF;
		 h.weight = upgstars;
		 h.slot = unk4;
		 h.mask = unk5 & 0xFFFF;
		 h.flags = extra;
		 h.extra = unk;
		 h.power = extra1;
		 h.extra2 = extra2;
		 h.byteField = byteField2;
		 
		 // three bytes hold two packed 10-bit values
		 ByteBuffer slotsBb = ByteBuffer.wrap(bytes);
		 byte[] slots = new byte[3];
		 slotsBb.get(slots);
		 // slot0 is the first byte's 8 bits followed by the top 2 bits of the second; for example,
		 // bytes 0x12,0xC0 give (18<<2)|3 = 75.
		 int slot0 = (((slots[0] & 0xFF) << 2) |
		 			((slots[1] & 0xFF) >> 6)) & 0xFFFF;
		 // slot1 is the second byte's low 6 bits followed by the top 4 bits of the third, so the
		 // third byte's low 4 bits are dropped.
		 int slot1 = (((slots[1] & 0xFF & 0x3F) << 4) | 
		 			((slots[2] & 0xFF) >> 4)) & 0xFFFF;
		 
		 h.point = new Point(slot0, slot1);
		 
		 ItemParser.dispatch(h);
	}

	@Override
	public StatsEntry parse(ByteBuffer buf) {
		return ProtocolUtils.parse(this, buf);
	}

}
