/*
 * Parses packet 0x0914 into a ContextHost, skipping the fields it does not keep, and applies it
 * unless unk is set. applyPacket finds the actor by id: if there is none it builds and registers
 * one, otherwise it updates it and notifies its battle view. It then treats the actor as a
 * PlayerUnit and starts its action from the extra chunk's coordinates.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ItemActionPacket extends PacketHandler
{
	@Override
	public void read(ByteBuffer b, int size, boolean unk, int frag)
	{
		packetId = 0x0914;
		
		ContextHost pkt = new ContextHost();

		pkt.mode = b.get();
		pkt.actorId = b.getInt();
		pkt.x = b.getShort();
		pkt.y = b.getShort();
		pkt.dir = b.getShort();
		pkt.tick = b.getInt();
		pkt.hp = b.getShort();
		pkt.mp = b.getShort();
		// Masked so that level and count read as unsigned, 0 to 65535.
		pkt.level = b.getShort() & 0x0000FFFF;
		pkt.count = b.getShort() & 0x0000FFFF;
		pkt.slot = b.getShort();
		int itemId = b.getInt();
		pkt.itemId = b.getShort();
		pkt.stat = b.getShort();
		pkt.value = b.getShort();
		pkt.extra = b.getShort();

		b.getShort();
		
		// Read only when the extended config flag is on; otherwise bonus is 0.
		pkt.bonus = (AppContext.config.extended ? b.getShort() : 0);
		pkt.gold = b.getInt();
		pkt.rank = b.getShort();
		pkt.weight = b.getShort();
		pkt.exp = b.getInt();
		b.get();
		pkt.flags = b.get();
		
		DataChunk2 extra = new DataChunk2(b, 5);
		pkt.title = extra.readTitle();

		b.get();
		b.get();
		pkt.sprite = b.getShort();
		
		b.getShort();
		pkt.speed = b.getInt();
		pkt.mass = b.getInt();
		
		b.get();
		
		byte[] tail = new byte[size];
		b.get(tail);
	
		
		if (unk)
			return;
		

		applyPacket(pkt, itemId, extra);
	}

	
	public static void applyPacket(ContextHost pkt, int itemState, DataChunk2 extra)
	{
		Actor self = AppContext.world.findActor(pkt.actorId);
		
		if (self == null)
		{
			self = Actor.fromContext(pkt);
			AppContext.instance.handleActor(self, false);
		
		}
		
		else
		{
			self.update(pkt);
			
			AudioHandler actor = AppContext.battle.findView(pkt.actorId);
			
			if (actor != null)
				actor.onCurrentChanged();
		
		}
		
		PlayerUnit player = (PlayerUnit) self;
		
		GatData gat = AppContext.battle.map.gatData;
		short fromX = extra.getX();
		short fromY = extra.getY();
		short toX = extra.getW();
		short toY = extra.getZ();
		
		// The connection's now minus its base time, plus an offset looked up from the int read
		// before pkt.itemId.
		long time = AppContext.connection.nowNanos - AppContext.connection.baseNanos
				+ DigestHolder.offsetFor(itemState);
		
		player.applyAction(gat, fromX, fromY, toX, toY, false, time);
	}
}
