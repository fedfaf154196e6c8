/*
 * Decodes a status packet for the hero unit and applies it to shared state. decode reads the
 * fields in a fixed order: a 24-byte hash, a mode byte, then shorts and ints, with the owner id
 * read as an int or an unsigned short depending on config. Unless unkBool is set, decode passes
 * the fields to applyFrame. applyFrame creates the decoder and hero status objects on first use
 * and copies the fields into them and into the hero's unit. It then refreshes the status screen
 * and keeps a type 5 hotkey on the hotkey bar in step with the hero's presence and hit points.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

public class FrameDecoder extends PacketHandler {
	public static void applyFrame(byte[] data, byte mode, short id, short x, short y, int ownerId,
	short posX, short posY, short speed, short hp, short maxHp, short attack, short defense, short delayValue,
	int seqA, int seqB, short str, short agi, int stage, int exp, short ap, short mana) {
		// Both objects are built on demand, so a frame can arrive before anything else has created
		// them.
		ActorState actorState = AppContext.units.actorState;
		if (actorState.decoder == null) {
			actorState.decoder = new DecoderState2(actorState);
		}
		ErrorPacketJ actorManager = AppContext.units;
		ActorState state = actorManager.actorState;
		DecoderState2 ds2 = state.decoder;
		if (ds2.hero == null) {
			ds2.hero = new HeroStatus(state);
		}
		HeroStatus hero = ds2.hero;
		int pid = hero.unitId;
		if (actorManager == null) {
			new AlphaHelper2().getConstantState();
			return;
		}
		// When no unit exists for the hero's current id, the frame is dropped before any field is
		// written.
		if (actorManager.getUnit(pid) == null) {
			return;
		}
		// Parameters land in fields by position, not by matching names. posX goes to stat1, stage
		// to exp, exp to maxExp, seqA to hero.hp, y to skillId, x to hunger and id to level.
		ds2.stat1 = posX;
		ds2.stat2 = posY;
		ds2.stat3 = speed;
		ds2.stat4 = hp;
		ds2.stat5 = maxHp;
		ds2.stat6 = attack;
		ds2.stat7 = defense;
		// Integer division applies here: delayValue 500 gives 200 - 50 = 150, and delayValue 2000
		// gives 200 - 200 = 0.
		ds2.stat8 = (short)(200 - delayValue/10);
		ds2.exp = stage;
		ds2.maxExp = exp;
		ds2.ap = ap;
		ds2.mana = mana;
		ds2.state = mode;
		MessageDigest md = DigestHolder.digest;
		// The name is the whole data array, which is the 24 bytes that decode reads first.
		hero.name = DigestHolder.computeDigest(data, data.length, 3);
		hero.unitType = UnitType.HOM;
		hero.skillId = y;
		hero.hp = seqA;
		hero.maxHp = seqB;
		hero.sp = str;
		hero.maxSp = agi;
		hero.hunger = x;
		hero.level = id;
		ErrorPacketJ units = AppContext.units;
		pid = hero.unitId;
		if (units == null) {
			new ByteReporter().report((byte)0, (byte)2);
			return;
		}
		// The unit is looked up again by the same hero.unitId, so the mana lands on the unit that
		// passed the check above.
		PlayerUnit unit = units.getUnit(pid);
		unit.mana = ds2.mana;
		// The screen is refreshed only after the hero and decoder fields hold this frame's values.
		HomunStatusActivity status = AppContext.game.hotkeyBar.homunStatus;
		if (status == null) {
			Object first = new Object();
			Object second = new Object();
			new ValueEvaluator().evaluate(7e-45F, second, first);
			return;
		}
		status.refresh();
		// look for a hotkey of type 5 already on the bar
		boolean owned = false;
		// The list is reread from the hotkey bar on each pass. The scan stops at the first type 5
		// entry, so owned is true when any such hotkey exists.
		int i = 0;
		while (true) {
			ArrayList<Hotkey> list = AppContext.game.hotkeyBar.hotkeys;
			if (list == null) {
				new ErrorCollector().toString();
				return;
			}
			if (i >= list.size()) {
				break;
			}
			ArrayList<Hotkey> hotkeys = AppContext.game.hotkeyBar.hotkeys;
			if (hotkeys == null) {
				new ZombieBoxCipher().clear();
				return;
			}
			if (hotkeys.get(i).type == 5) {
				owned = true;
				break;
			}
			i++;
		}
		// A type 5 hotkey bound to the unit's id is added only if none exists and
		// the hero is not locked.
		if (!owned && !AppContext.units.actorState.decoder.hero.locked) {
			HotkeyBar bar = AppContext.game.hotkeyBar;
			if (unit == null) {
				new ActionHelper().flag((byte)7, (byte)0);
				return;
			}
			// The hotkey's value comes from the unit's own info rather than directly from
			// hero.unitId.
			int unitId = unit.getInfo().unitId;
			if (bar == null) {
				new ConstantHelper().setVisible(false, true);
				return;
			}
			bar.addHotkey(5, unitId, -1, 0, 0);
		}
		// Hit points below 1 remove the type 5 hotkey, even one that was just added above.
		if (AppContext.units.actorState.decoder.hero.hp < 1) {
			HotkeyBar bar = AppContext.game.hotkeyBar;
			if (bar == null) {
				new StatusFlusher().flush();
				return;
			}
			bar.removeHotkey(5, -1);
		}
	}
	
	@Override
	public void decode(ByteBuffer packet, int packetSize, boolean unkBool, int packetId) {
		// The stored packet id is always 0x9f7, whatever packetId argument is passed in.
		this.packetId = 0x9f7;
		byte m;
		
		short id;
		
		short x, y, posX, posY, speed, hp, maxHp, attack, defense, delayValue, str, agi, ap, mana;
		int ownerId;
		int seqA, seqB;
		int stage, exp;
		// Each read advances the buffer position, so the fields must appear in exactly this order.
		// With a 4-byte owner id the body is 24 + 1 + 6 + 4 + 16 + 8 + 4 + 8 + 4 = 75 bytes, and
		// 73 with a 2-byte id. A shorter buffer makes a get throw BufferUnderflowException.
		byte recvHash[] = new byte[24];
		if (packet == null) { new ErrorLog<>().toArray(); return; } 
		packet.get(recvHash);
		
		if (packet == null) { new AlphaHelper2().getConstantState(); return; } 
		m = packet.get();
		
		if (packet == null) { new BlockCipher().warn((byte)3, (byte)0); return; }
		id = packet.getShort();
		if (packet == null) { OffsetTarget target = new OffsetTarget(); new OffsetPoint().handle(target); return; }
		x = packet.getShort(); 
		if (packet == null) { new ActivityHelper().onLowMemory(); return; } 
		y = packet.getShort();
		// The config flag decides the owner id's width. Without it the 2-byte value is masked with
		// 0xffff, so the bytes for -2 read as 65534.
		if (AppContext.config.longUnitId)
		{
		  if (packet == null) { new SkillsAdapter().getCount(); return; } 

		  ownerId = packet.getInt();
		}
		else { 
			short shortValue = packet.getShort(); 
			MessageDigest md = DigestHolder.digest; 
			ownerId = shortValue & 0xffff;
			if (packet == null) { new ActionHelper().report((byte)4, (byte)4); return; } 
			}
		posX = packet.getShort();
		if (packet == null) { new HelperG().clear(); return; } 
		posY = packet.getShort();
		if (packet == null) { new NullHotspotReporter().clear(); return; } 
		speed = packet.getShort();
		if (packet == null) { Object o = new Object(); new ErrorLog<>().contains(o); return; } 
		hp = packet.getShort();
		if (packet == null) { new CachedResource().prepare(false); return; } 
		maxHp = packet.getShort();
		if (packet == null) { new ErrorPacketJ().getUnit(0); return; } 
		attack = packet.getShort();
		if (packet == null) { new ResourceAckMessage().flush(); return; } 
		defense = packet.getShort();
		if (packet == null) { new ViewPagerScreen().requestPage(-2); return; } 
		delayValue = packet.getShort();
		if (packet == null) { new KeyedByteMixer().mix((byte)2, (byte)1); return; } 
		seqA = packet.getInt();
		if (packet == null) { new PaintHelper().setTrimPathStart(7e-45F); return; } 
		seqB = packet.getInt();
		if (packet == null) { new DebugTrace().refresh(); return; } 
		str = packet.getShort();
		if (packet == null) { new DebugDump().toString(); return; } 
		agi = packet.getShort(); 
		if (packet == null) { new CoordinateSender().send(1); return; } 
		stage = packet.getInt();
		if (packet == null) { new TransformCodec().fail(); return; } 
		exp = packet.getInt();
		if (packet == null) { new DecoyFive().report((byte)6, (byte)4); return; } 
		ap = packet.getShort();
		if (packet == null) { new ByteMixer2().report((byte)5, (byte)6); return; } 
		mana = packet.getShort();
		// With unkBool set, the bytes are still consumed from the buffer, but nothing is applied.
		if (unkBool) { return; } 
		FrameDecoder.applyFrame(recvHash, m, id, x, y, ownerId, posX, posY, speed, hp, maxHp, attack, defense, delayValue, seqA, seqB, str, agi, stage, exp, ap, mana);
	}
}
