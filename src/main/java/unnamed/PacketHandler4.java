/*
 * Decodes incoming binary game packets and applies them to the client's world model, trade and
 * storage windows, messages, sound and effects. Each handler instance is built with a type index,
 * and read sends every buffer to the one decoder that index selects. Each decoder stores its
 * packet id in the inherited packetId and reads its whole payload from the ByteBuffer in wire
 * order before it checks dismiss. Only when dismiss is false does it touch shared AppContext
 * state, call another handler, or throw StopSignal. The static helpers onSkillBegin, addTradeItem
 * and addStorageItem hold the shared logic and are public.
 */
package unnamed;

import android.graphics.Point;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Packet通知パケットハンドラ
 */
public class PacketHandler4 extends PacketHandler {

	/**
	 * Fixed at construction and chosen once per instance; read maps 0 through 28 to specific
	 * decoders, and any other value, negatives included, falls to ZC_NOTIFY_SKILL3.
	 */
	public final int type;

	public PacketHandler4(int t) {
		super();
		type = t;
	}

	/**
	 * パケットデータを受信
	 *
	 * @param b
	 *            受信バッファ
	 */
	@Override
	public void read(ByteBuffer b, int m, boolean dismiss, int opt) {
		// The meaning of m depends on the decoder: it is a byte length for the trailing name or
		// rest fields, and an element count in ZC_PURCHASE_RESULT_FROM_CONFIRM.
		switch (type) {
		case 0:
			ZC_NOTIFY_PLAYERMOVE_PCPACKET(b, m, dismiss, opt);
			break;
		case 1:
			ZC_NOTIFY_PLAYERMOVE_NPCPACKET(b, m, dismiss, opt);
			break;
		case 2:
			ZC_NOTIFY_SKILL(b, m, dismiss, opt);
			break;
		case 3:
			ZC_NOTIFY_SKILL2(b, m, dismiss, opt);
			break;
		case 4:
			ZC_NOTIFY_SKILL_POSITION(b, m, dismiss, opt);
			break;
		case 5:
			ZC_PAR_CHANGE(b, m, dismiss, opt);
			break;
		case 6:
			ZC_LONGPAR_CHANGE(b, m, dismiss, opt);
			break;
		case 7:
			ZC_SPRITE_CHANGE(b, m, dismiss, opt);
			break;
		case 8:
			ZC_PC_PURCHASE_ITEMLIST(b, m, dismiss, opt);
			break;
		case 9:
			ZC_NPC_CHAT(b, m, dismiss, opt);
			break;
		case 10:
			ZC_PLAY_NPC_BGM(b, m, dismiss, opt);
			break;
		case 11:
			ZC_NOTIFY_PLAYERMOVE_PCPACKET_2(b, m, dismiss, opt);
			break;
		case 12:
			ZC_NOTIFY_NOT_ALLOWED_TO_BUY(b, m, dismiss, opt);
			break;
		case 13:
			ZC_NOTIFY_NOT_ALLOWED_TO_SELL(b, m, dismiss, opt);
			break;
		case 14:
			ZC_BROADCAST_MESSAGE(b, m, dismiss, opt);
			break;
		case 15:
			ZC_NOTIFY_SKILL_POSITION2(b, m, dismiss, opt);
			break;
		case 16:
			ZC_NOTIFY_SKILL2_2(b, m, dismiss, opt);
			break;
		case 17:
			ZC_NOTIFY_SKILL2_POSITION(b, m, dismiss, opt);
			break;
		case 18:
			ZC_NOTIFY_CLOSE_BUY_CLOSE_SELL(b, m, dismiss, opt);
			break;
		case 19:
			ZC_PURCHASE_RESULT_FROM_CONFIRM(b, m, dismiss, opt);
			break;
		case 20:
			ZC_ADD_ITEM_TO_STORE(b, m, dismiss, opt);
			break;
		case 21:
			ZC_DELETE_ITEM_FROM_STORE(b, m, dismiss, opt);
			break;
		case 22:
			ZC_NOTIFY_COUNT_SALE_BUY(b, m, dismiss, opt);
			break;
		case 23:
			ZC_NOTIFY_SPRITECHANGE2(b, m, dismiss, opt);
			break;
		case 24:
			ZC2_TOGGLE_PLAYER_NOTIFY_SKILL(b, m, dismiss, opt);
			break;
		case 25:
			ZC_ADD_ITEM_TO_STORE2(b, m, dismiss, opt);
			break;
		case 26:
			ZC2_ADD_ITEM_TO_STORE(b, m, dismiss, opt);
			break;
		case 27:
			ZC_TRADE_CANCEL(b, m, dismiss, opt);
			break;
		case 28:
			ZC_TRADE_RESULT(b, m, dismiss, opt);
			break;
		default:
			ZC_NOTIFY_SKILL3(b, m, dismiss, opt);
		}
	}

	private void ZC_ADD_ITEM_TO_STORE(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x1c4;
		// Fields must be read in exactly this order and width, because each get advances the
		// buffer position that the next field and the CardSlots reader rely on.
		if (b == null)
			return;
		short index = b.getShort();
		if (b == null)
			return;
		int count = b.getInt();
		if (b == null)
			return;
		short itemId = b.getShort();
		if (b == null)
			return;
		byte typeIndex = b.get();
		if (b == null)
			return;
		byte identified = b.get();
		if (b == null)
			return;
		byte damaged = b.get();
		if (b == null)
			return;
		byte refine = b.get();
		CardSlots cards = new CardSlots(b);
		// ストレージにアイテムを追加する
		if (!dismiss) {
			// itemId & 0xffff reads the short as unsigned, so a wire value of 0xFFFF becomes 65535
			// rather than -1; the index is still one-based here and is shifted in addStorageItem.
			addStorageItem(index, count, itemId & 0xffff, typeIndex, identified, damaged, refine, cards, null);
		}
	}

	private void ZC_DELETE_ITEM_FROM_STORE(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xf6;
		if (b == null)
			return;
		short index = b.getShort();
		if (b == null)
			return;
		int count = b.getInt();
		// ストレージからアイテムを削除する
		if (!dismiss) {
			// Storage keys are zero-based while the packet index is one-based, so index 1 maps to
			// key 0.
			short slot = (short) (index - 1);
			HashMap<Integer, ItemData> items = AppContext.world.player.storageItems;
			if (items == null)
				return;
			ItemData item = items.get((int) slot);
			if (item != null) {
				// The stored amount is reduced in place, and the entry is removed once it reaches
				// zero or below; for example, amount 5 minus count 5 gives 0, so the slot is
				// dropped.
				if ((item.amount -= count) <= 0) {
					items.remove((int) slot);
				}
				StorageWindow window = AppContext.ui.panels.storageWindow;
				if (window == null)
					return;
				if (window.isShowing()) {
					// Only the tab for the removed item's type is redrawn, and only while the
					// window is on screen.
					window.refresh(InventoryTabs.tabOf(item.type));
				}
			}
		}
	}

	private void ZC_ADD_ITEM_TO_STORE2(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x80f;
		if (b == null)
			return;
		// This variant sends the item id first and the type byte before the count, unlike
		// ZC_ADD_ITEM_TO_STORE, which starts with the index and count.
		short itemId = b.getShort();
		if (b == null)
			return;
		byte typeIndex = b.get();
		if (b == null)
			return;
		int count = b.getInt();
		if (b == null)
			return;
		byte identified = b.get();
		if (b == null)
			return;
		byte damaged = b.get();
		if (b == null)
			return;
		byte refine = b.get();
		CardSlots cards = new CardSlots(b);
		// 取引ウインドウにアイテムを追加する
		if (!dismiss) {
			addTradeItem(itemId & 0xffff, typeIndex, count, identified, damaged, refine, cards, null);
		}
	}

	/**
	 * This variant carries no type byte and reads the four card values as raw shorts.
	 */
	private void ZC2_ADD_ITEM_TO_STORE(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xe9;
		if (b == null)
			return;
		int count = b.getInt();
		if (b == null)
			return;
		short itemId = b.getShort();
		if (b == null)
			return;
		byte identified = b.get();
		if (b == null)
			return;
		byte damaged = b.get();
		if (b == null)
			return;
		byte refine = b.get();
		short[] cards = StringTable.readShorts(b, 4);
		// 取引ウインドウにアイテムを追加する(種別はアイテム表から引く)
		if (!dismiss) {
			// Passing -1 as the type index pushes addTradeItem out of the ItemTypeTable range, so
			// the type comes from the item table instead.
			addTradeItem(itemId & 0xffff, (byte) -1, count, identified, damaged, refine, new CardSlots(cards), null);
		}
	}

	private void ZC_NPC_CHAT(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xaf7;
		if (b == null)
			return;
		short kind = b.getShort();
		if (b == null)
			return;
		int ownerId = b.getInt();
		// Reads a fixed 24-byte string field after the kind and owner id; the text and the ids are
		// handed on to ChatHandler without change.
		String text = StringTable.readString(b, 24, 3);
		if (!dismiss) {
			ChatHandler.onChat(kind, ownerId, text);
		}
	}

	private void ZC_BROADCAST_MESSAGE(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x20e;
		// The 24-byte name comes first, ahead of the numeric value, the result and the kind that
		// pick the message.
		String name = StringTable.readString(b, 24, 3);
		if (b == null)
			return;
		int value = b.getInt();
		if (b == null)
			return;
		byte result = b.get();
		if (b == null)
			return;
		byte kind = b.get();
		if (!dismiss) {
			MessageView view = AppContext.ui.panels.messageView;
			String text;
			switch (kind) {
			case 0:
			case 1:
			case 10:
			case 11: {
				// 種別ごとに結果(0～2)に対応する文字列を選ぶ
				int base = kind == 0 ? 838 : kind == 1 ? 841 : kind == 10 ? 844 : 847;
				// Any result outside 0 to 2 shows nothing, so the lookup can never reach the next
				// kind's block.
				if (result != 0 && result != 1 && result != 2)
					return;
				StringTable st = AppContext.services.resources.strings;
				if (st == null)
					return;
				// The format gets the local player's name first and the received name second.
				text = String.format(st.getString(base + result), AppContext.world.player.name, name);
				break;
			}
			case 20: {
				StringTable st = AppContext.services.resources.strings;
				if (st == null)
					return;
				text = String.format(st.getString(928), name, Byte.valueOf(result));
				break;
			}
			case 21: {
				StringTable st = AppContext.services.resources.strings;
				if (st == null)
					return;
				text = String.format(st.getString(1191), name);
				break;
			}
			case 22: {
				StringTable st = AppContext.services.resources.strings;
				if (st == null)
					return;
				String format = st.getString(1266);
				ItemTable itemTable = AppContext.services.resources.itemTable;
				if (itemTable == null)
					return;
				// For this kind, value is an item id, and the formatted text shows that item's
				// name.
				text = String.format(format, itemTable.getName(value, true, true));
				break;
			}
			case 30: {
				StringTable st = AppContext.services.resources.strings;
				if (st == null)
					return;
				text = st.getString(1034);
				break;
			}
			case 40:
				text = "Target HP: " + value;
				break;
			// Unlisted kinds leave the method before anything is shown.
			default:
				return;
			}
			if (view == null)
				return;
			// Every branch that reaches this point has set text, so the message view always gets a
			// complete string.
			view.show(text, 13553407);
		}
	}

	private void ZC_NOTIFY_PLAYERMOVE_PCPACKET(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x7f9;
		// The entity record is filled field by field and is only handed to NewEntryHandler after
		// the whole packet, name included, has been read.
		EntityData data = new EntityData();
		if (b == null)
			return;
		data.objectType = b.get();
		if (b == null)
			return;
		data.id = b.getInt();
		if (b == null)
			return;
		data.speed = b.getShort();
		if (b == null)
			return;
		data.bodyState = b.getShort();
		if (b == null)
			return;
		data.healthState = b.getShort();
		if (b == null)
			return;
		data.effectState = b.getInt();
		if (b == null)
			return;
		data.job = b.getShort();
		if (b == null)
			return;
		data.hair = b.getShort();
		if (b == null)
			return;
		// Weapon and shield are masked to unsigned, so 0xFFFF stays 65535; the other look fields
		// keep their signed short value.
		data.weapon = b.getShort() & 0xffff;
		if (b == null)
			return;
		data.shield = b.getShort() & 0xffff;
		if (b == null)
			return;
		data.headBottom = b.getShort();
		if (b == null)
			return;
		data.headTop = b.getShort();
		if (b == null)
			return;
		data.headMid = b.getShort();
		if (b == null)
			return;
		data.hairColor = b.getShort();
		if (b == null)
			return;
		data.clothesColor = b.getShort();
		if (b == null)
			return;
		// Skipped field: it is read only so that the buffer position stays aligned with the next
		// field.
		b.getShort();
		if (b == null)
			return;
		data.guildId = b.getInt();
		if (b == null)
			return;
		data.emblemVersion = b.getShort();
		if (b == null)
			return;
		data.honor = b.getShort();
		if (b == null)
			return;
		data.virtue = b.getInt();
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		data.sex = b.get();
		byte[] p = new byte[3];
		if (b == null)
			return;
		b.get(p);
		// 座標(10bitずつ)と向き(4bit)
		data.position = new Point((short) ((p[0] & 0xFF) << 2 | (p[1] & 0xFF) >> 6),
				(short) ((p[1] & 0xFF & 0x3F) << 4 | (p[2] & 0xFF) >> 4));
		data.direction = (short) (p[2] & 0xF);
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		data.state = b.get();
		if (b == null)
			return;
		data.level = b.getShort();
		if (b == null)
			return;
		b.getShort();
		// The name is kept as m raw bytes and is never decoded here, so m must equal the remaining
		// name length or later reads drift.
		byte[] name = new byte[m];
		if (b == null)
			return;
		b.get(name);
		data.name = name;
		if (!dismiss) {
			NewEntryHandler.onNewEntry(data);
		}
	}

	private void ZC_NOTIFY_PLAYERMOVE_NPCPACKET(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x7f7;
		EntityData data = new EntityData();
		if (b == null)
			return;
		data.objectType = b.get();
		if (b == null)
			return;
		data.id = b.getInt();
		if (b == null)
			return;
		data.speed = b.getShort();
		if (b == null)
			return;
		data.bodyState = b.getShort();
		if (b == null)
			return;
		data.healthState = b.getShort();
		if (b == null)
			return;
		data.effectState = b.getInt();
		if (b == null)
			return;
		data.job = b.getShort();
		if (b == null)
			return;
		data.hair = b.getShort();
		if (b == null)
			return;
		data.weapon = b.getShort() & 0xffff;
		if (b == null)
			return;
		data.shield = b.getShort() & 0xffff;
		if (b == null)
			return;
		data.headBottom = b.getShort();
		if (b == null)
			return;
		// Unlike the two stand-still variants, this packet has a move start time between
		// headBottom and headTop, so the field order is not the same.
		int moveStartTime = b.getInt();
		if (b == null)
			return;
		data.headTop = b.getShort();
		if (b == null)
			return;
		data.headMid = b.getShort();
		if (b == null)
			return;
		data.hairColor = b.getShort();
		if (b == null)
			return;
		data.clothesColor = b.getShort();
		if (b == null)
			return;
		b.getShort();
		if (b == null)
			return;
		data.guildId = b.getInt();
		if (b == null)
			return;
		data.emblemVersion = b.getShort();
		if (b == null)
			return;
		data.honor = b.getShort();
		if (b == null)
			return;
		data.virtue = b.getInt();
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		data.sex = b.get();
		// 移動パス
		MovePath path = new MovePath(b, 5);
		data.position = path.getStart();
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		data.level = b.getShort();
		if (b == null)
			return;
		b.getShort();
		byte[] name = new byte[m];
		if (b == null)
			return;
		b.get(name);
		data.name = name;
		if (!dismiss) {
			MoveEntryHandler.onMoveEntry(data, moveStartTime, path);
		}
	}

	/**
	 * Same layout as ZC_NOTIFY_PLAYERMOVE_PCPACKET minus the state byte; the record is passed to
	 * StandEntryHandler.
	 */
	private void ZC_NOTIFY_PLAYERMOVE_PCPACKET_2(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x7f8;
		EntityData data = new EntityData();
		if (b == null)
			return;
		data.objectType = b.get();
		if (b == null)
			return;
		data.id = b.getInt();
		if (b == null)
			return;
		data.speed = b.getShort();
		if (b == null)
			return;
		data.bodyState = b.getShort();
		if (b == null)
			return;
		data.healthState = b.getShort();
		if (b == null)
			return;
		data.effectState = b.getInt();
		if (b == null)
			return;
		data.job = b.getShort();
		if (b == null)
			return;
		data.hair = b.getShort();
		if (b == null)
			return;
		data.weapon = b.getShort() & 0xffff;
		if (b == null)
			return;
		data.shield = b.getShort() & 0xffff;
		if (b == null)
			return;
		data.headBottom = b.getShort();
		if (b == null)
			return;
		data.headTop = b.getShort();
		if (b == null)
			return;
		data.headMid = b.getShort();
		if (b == null)
			return;
		data.hairColor = b.getShort();
		if (b == null)
			return;
		data.clothesColor = b.getShort();
		if (b == null)
			return;
		b.getShort();
		if (b == null)
			return;
		data.guildId = b.getInt();
		if (b == null)
			return;
		data.emblemVersion = b.getShort();
		if (b == null)
			return;
		data.honor = b.getShort();
		if (b == null)
			return;
		data.virtue = b.getInt();
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		data.sex = b.get();
		byte[] p = new byte[3];
		if (b == null)
			return;
		b.get(p);
		// 座標(10bitずつ)と向き(4bit)
		data.position = new Point((short) ((p[0] & 0xFF) << 2 | (p[1] & 0xFF) >> 6),
				(short) ((p[1] & 0xFF & 0x3F) << 4 | (p[2] & 0xFF) >> 4));
		data.direction = (short) (p[2] & 0xF);
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		data.level = b.getShort();
		if (b == null)
			return;
		b.getShort();
		byte[] name = new byte[m];
		if (b == null)
			return;
		b.get(name);
		data.name = name;
		if (!dismiss) {
			StandEntryHandler.onStandEntry(data);
		}
	}

	private void ZC_NOTIFY_NOT_ALLOWED_TO_BUY(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x1e1;
		if (b == null)
			return;
		// The payload is consumed only to keep the stream aligned; when not dismissed, decoding
		// stops by throwing StopSignal with this handler.
		b.getInt();
		if (b == null)
			return;
		b.getShort();
		if (!dismiss) {
			throw new StopSignal(this);
		}
	}

	private void ZC_NOTIFY_NOT_ALLOWED_TO_SELL(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x1d0;
		if (b == null)
			return;
		b.getInt();
		if (b == null)
			return;
		b.getShort();
		if (!dismiss) {
			throw new StopSignal(this);
		}
	}

	/**
	 * Shared by the three skill-notify decoders: it starts a cast on the source unit and may play
	 * an effect, show the skill name, set a target and turn the unit. A missing world or source
	 * unit ends it at once, and any later null lookup that returns also skips every step after it.
	 */
	public static void onSkillBegin(
		int sourceId, int targetId, short posX, short posY,
		short skillNumber, int opt1, int opt2
	) {
		ErrorPacketJ world = AppContext.world;
		if (world == null)
			return;
		PlayerUnit pl1 = world.findUnit(sourceId);
		ErrorPacketJ world2 = AppContext.world;
		if (world2 == null)
			return;
		PlayerUnit pl2 = world2.findUnit(targetId);
		if (pl1 == null)
			return;
		// The cast duration is opt2, widened to long; zero or negative means no cast effect is
		// scheduled.
		long duration = opt2;
		pl1.setVisible(false);
// 詠唱するエフェクト
		PlaybackState state = new PlaybackState(pl1);
		pl1.playback = state;
		state.targetId = targetId;
		state.duration = duration;
		state.startTime = System.currentTimeMillis();
		state.callback = Callback.CAST_BEGIN;
// 詠唱時間があり、設定が有効なら詠唱エフェクトを再生する
		if (duration > 0L && GlobalConfig.isEnabled()) {
			BattleView view = AppContext.battle;
			int id = pl1.mapId;
			if (view == null)
				return;
			MapActorView a1 = view.findActor(id);
			BattleView view2 = AppContext.battle;
			if (view2 == null)
				return;
			MapActorView a2 = view2.findActor(targetId);
// スキルに応じたエフェクトを選ぶ
			EffectCode code = null;
			SkillData[] skills = SkillData.skills;
			// An out-of-range or empty skill number leaves the effect code null and keeps the
			// CAST_BEGIN callback.
			if (skillNumber >= 0 && skillNumber < skills.length && skills[skillNumber] != null) {
				code = skills[skillNumber].effectCode;
				if (code == EffectCode.BEGINSPELL) {
					// Only the generic BEGINSPELL effect is swapped, by opt1 from 1 to 6; other
					// opt1 values and all other effect codes pass through unchanged.
					switch (opt1) {
					case 1:
						code = EffectCode.BEGINSPELL2;
						break;
					case 2:
						code = EffectCode.BEGINSPELL4;
						break;
					case 3:
						code = EffectCode.BEGINSPELL3;
						break;
					case 4:
						code = EffectCode.BEGINSPELL5;
						break;
					case 5:
						code = EffectCode.BEGINSPELL7;
						break;
					case 6:
						code = EffectCode.BEGINSPELL6;
						break;
					}
				}
				Callback call = skills[skillNumber].castCallback;
				state.callback = call;
				Callback call2 = skills[skillNumber].endCallback;
			}
			Services services = AppContext.services;
			// The task is built even when services is missing, but it is only run when services
			// exists.
			SkillCastTask r = new SkillCastTask(pl1, a1, code,
				state, duration, a2, posX, posY, skillNumber);
			if (services == null)
				return;
			services.execute(r);
		}
// スキル名を頭上に表示する
		BattleView battle = AppContext.battle;
		int mapId = pl1.mapId;
		if (battle == null)
			return;
		MapActorView actor = battle.findActor(mapId);
		// The skill name is shown for units that are not mobs, and only when opt2 is nonzero or
		// the skill number is 271; it appears with " !!" appended for 5000 ms.
		if (actor != null && actor.actor.type != UnitType.MOB
				&& (opt2 != 0 || skillNumber == 271)) {
			SkillNames names = AppContext.data.skills;
			if (names == null)
				return;
			String text = names.nameOf(skillNumber);
			text = new StringBuilder().
				append(text).append(" !!").toString();
			actor.showMessage(text, -1, 5000L);
		}
// 対象が別のユニットなら、ターゲットを設定する
		if (pl2 != null && pl2 != pl1) {
			pl1.setTarget(pl2);
		}
// ユニットの向きを変更する
		if (posX != 0 || posY != 0) {
			int x = posX - pl1.x;
			int y = posY - pl1.y;
			pl1.offset = PlayerUnit.normalize(new Point(x, y));
		}
	}

	private void ZC_NOTIFY_SKILL(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x13e;
		if (b == null)
			return;
		int sourceId = b.getInt();
		if (b == null)
			return;
		int targetId = b.getInt();
		if (b == null)
			return;
		short posX = b.getShort();
		if (b == null)
			return;
		short posY = b.getShort();
		if (b == null)
			return;
		// The three skill-notify layouts share this field order and differ only in their trailing
		// bytes, which are read and thrown away.
		short skillNumber = b.getShort();
		if (b == null)
			return;
		int opt1 = b.getInt();
		if (b == null)
			return;
		int opt2 = b.getInt();
		if (!dismiss) {
			onSkillBegin(sourceId, targetId, posX, posY,
				skillNumber, opt1, opt2);
		}
	}

	private void ZC_NOTIFY_SKILL2(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x7fb;
		if (b == null)
			return;
		int sourceId = b.getInt();
		if (b == null)
			return;
		int targetId = b.getInt();
		if (b == null)
			return;
		short posX = b.getShort();
		if (b == null)
			return;
		short posY = b.getShort();
		if (b == null)
			return;
		short skillNumber = b.getShort();
		if (b == null)
			return;
		int opt1 = b.getInt();
		if (b == null)
			return;
		int opt2 = b.getInt();
		if (b == null)
			return;
		b.get();
		if (!dismiss) {
			onSkillBegin(sourceId, targetId, posX, posY,
				skillNumber, opt1, opt2);
		}
	}

	private void ZC_NOTIFY_SKILL_POSITION(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xb1a;
		if (b == null)
			return;
		int sourceId = b.getInt();
		if (b == null)
			return;
		int targetId = b.getInt();
		if (b == null)
			return;
		short posX = b.getShort();
		if (b == null)
			return;
		short posY = b.getShort();
		if (b == null)
			return;
		short skillNumber = b.getShort();
		if (b == null)
			return;
		int opt1 = b.getInt();
		if (b == null)
			return;
		int opt2 = b.getInt();
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		b.getInt();
		if (!dismiss) {
			onSkillBegin(sourceId, targetId, posX, posY, skillNumber, opt1, opt2);
		}
	}

	private void ZC_PAR_CHANGE(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x43d;
		if (b == null)
			return;
		b.getShort();
		if (b == null)
			return;
		b.getInt();
		if (!dismiss) {
			throw new StopSignal(this);
		}
	}

	private void ZC_LONGPAR_CHANGE(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x9cb;
		if (b == null)
			return;
		// value is narrowed to short before it is passed on, so 70000 arrives as 4464.
		short kind = b.getShort();
		if (b == null)
			return;
		int value = b.getInt();
		if (b == null)
			return;
		int param1 = b.getInt();
		if (b == null)
			return;
		int param2 = b.getInt();
		if (b == null)
			return;
		byte flag = b.get();
		if (!dismiss) {
			UnitEffectHandler.onEffect(kind, (short) value, param1, param2, flag);
		}
	}

	private void ZC_SPRITE_CHANGE(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x8c7;
		if (b == null)
			return;
		int id = b.getInt();
		if (b == null)
			return;
		int sourceId = b.getInt();
		if (b == null)
			return;
		short x = b.getShort();
		if (b == null)
			return;
		short y = b.getShort();
		if (b == null)
			return;
		byte kind = b.get();
		if (b == null)
			return;
		byte range = b.get();
		if (b == null)
			return;
		byte flag = b.get();
		// Trailing m bytes are consumed and ignored; only the fixed fields reach
		// UnitActionHandler, with the flag turned into a boolean true only for 1.
		byte[] rest = new byte[m];
		if (b == null)
			return;
		b.get(rest);
		if (!dismiss) {
			UnitActionHandler.onAction(id, sourceId, x, y, kind, range, flag == 1, 1);
		}
	}

	private void ZC_PC_PURCHASE_ITEMLIST(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xb33;
		// The whole payload is captured as a record and handled later through the task queue
		// rather than during this read.
		PacketRecord record = new PacketRecord(b, m);
		if (!dismiss) {
			TaskQueue.post(new RecordTask(record));
		}
	}

	private void ZC_PLAY_NPC_BGM(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x1d3;
		// Reads a fixed 24-byte file name, then skips a byte and two ints.
		String file = StringTable.readString(b, 24, 1);
		if (b == null)
			return;
		b.get();
		if (b == null)
			return;
		b.getInt();
		if (b == null)
			return;
		b.getInt();
		if (!dismiss) {
			if (file == null)
				return;
			// 拡張子がなければ".wav"を付ける
			if (!file.endsWith(".wav")) {
				file = new StringBuilder().append(file).append(".wav").toString();
			}
			SoundPlayer player = AppContext.sound;
			if (player == null)
				return;
			player.play(file, 1.0F);
		}
	}

	private void ZC_NOTIFY_SKILL3(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xec;
		if (b == null)
			return;
		// A positive flag means the partner side of the trade is locked; zero or negative means
		// the local side is locked.
		byte flag = b.get();
		if (!dismiss) {
			TradeActivity trade = AppContext.ui.panels.tradeActivity;
			if (flag > 0) {
// 相手側が確定した
				ListView view = trade.listView2;
				if (view == null)
					return;
				view.setEnabled(false);
			} else {
// 自分側が確定した
				ListView view = trade.listView1;
				if (view == null)
					return;
				view.setEnabled(false);
				EditText amountEditor = trade.editText1;
				if (amountEditor == null)
					return;
				amountEditor.setEnabled(false);
				// The local offer field is locked and rewritten with the formatted trade amount
				// plus " Z", using the default locale's grouping.
				EditText zenyText = trade.editText1;
				NumberFormat format = NumberFormat.getInstance();
				long zeny = trade.amount;
				if (format == null)
					return;
				String text = format.format(zeny);
				if (zenyText == null)
					return;
				zenyText.setText(new StringBuilder().append(text).append(" Z").toString());
			}
			Button ok = trade.button1;
			ListView right = trade.listView1;
			if (right == null)
				return;
			// The button stays enabled unless the local list is locked while the partner list is
			// still open; it is enabled again once both are locked.
			boolean enabled = true;
			if (!right.isEnabled()) {
				ListView left = trade.listView2;
				if (left == null)
					return;
				enabled = !left.isEnabled();
			}
			if (enabled && ok == null)
				return;
			ok.setEnabled(enabled);
			ListView right2 = trade.listView1;
			if (right2 == null)
				return;
			// The label reads "Trade" only when both lists are locked, and "Ok" otherwise.
			String label = "Ok";
			if (!right2.isEnabled()) {
				ListView left = trade.listView2;
				if (left == null)
					return;
				if (!left.isEnabled()) {
					label = "Trade";
				}
			}
			Button ok2 = trade.button1;
			if (label.equals("Ok") && ok2 == null)
				return;
			ok2.setText(label);
		}
	}

	private void ZC_NOTIFY_SKILL2_POSITION(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x8ff;
		if (b == null)
			return;
		int gid = b.getInt();
		if (b == null)
			return;
		short kind = b.getShort();
		if (b == null)
			return;
		int time = b.getInt();
		// Reads three ints in one call; the status flag is fixed to 1 and the time is passed as
		// both time arguments.
		int[] values = StringTable.readInts(b, 3);
		if (!dismiss) {
			StatusIconHandler.onStatus(kind, gid, (byte) 1, time, time, values);
		}
	}

	private void ZC_PURCHASE_RESULT_FROM_CONFIRM(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xa10;
		// The 24-byte string is read only to move past it, and then m list entries follow.
		StringTable.readString(b, 24, 3);
		ListItem[] items = new ListItem[m];
		for (int i = 0; i < m; i++) {
			items[i] = ListItem.read(b);
		}
		if (!dismiss) {
			ListItemHandler.onItems(items);
		}
	}

	private void ZC_NOTIFY_SKILL2_2(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x43f;
		if (b == null)
			return;
		short kind = b.getShort();
		if (b == null)
			return;
		int gid = b.getInt();
		if (b == null)
			return;
		byte flag = b.get();
		if (b == null)
			return;
		int time = b.getInt();
		int[] values = new int[3];
		// Same status call as ZC_NOTIFY_SKILL2_POSITION, except the flag comes from the packet and
		// the three ints are read one at a time.
		for (int i = 0; i < 3; i++) {
			if (b == null)
				return;
			values[i] = b.getInt();
		}
		if (!dismiss) {
			StatusIconHandler.onStatus(kind, gid, flag, time, time, values);
		}
	}

	private void ZC_NOTIFY_CLOSE_BUY_CLOSE_SELL(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xf8;
		// This packet has no payload; closing the window and then clearing the cached storage
		// keeps both in step, and if the window is absent the cache is left as it is.
		if (!dismiss) {
			StorageWindow panel = AppContext.ui.panels.storageWindow;
			if (panel == null)
				return;
			panel.close();
			HashMap<Integer, ItemData> items = AppContext.world.player.storageItems;
			if (items == null)
				return;
			items.clear();
		}
	}

	private void ZC_NOTIFY_COUNT_SALE_BUY(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xf2;
		if (b == null)
			return;
		b.getShort();
		if (b == null)
			return;
		b.getShort();
		// Both panels are opened only if they are hidden, so a repeated packet does not reopen a
		// window already on screen.
		if (!dismiss) {
// 閉じているウインドウを開く
			DialogPanel inventory = AppContext.ui.panels.inventory;
			if (inventory == null)
				return;
			if (!inventory.isShowing()) {
				inventory.open();
			}
			StorageWindow storage = AppContext.ui.panels.storageWindow;
			if (storage == null)
				return;
			if (!storage.isShowing()) {
				storage.open();
			}
		}
	}

	private void ZC_NOTIFY_SPRITECHANGE2(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x226;
		// Ten 24-byte names are all read before the ten scores, matching the wire order of the two
		// blocks.
		String[] names = new String[10];
		for (int i = 0; i < 10; i++) {
			names[i] = StringTable.readString(b, 24, 3);
		}
		int[] points = new int[10];
		for (int i = 0; i < 10; i++) {
			if (b == null)
				return;
			points[i] = b.getInt();
		}
		if (!dismiss) {
			// The names and scores are shown in a ranking window under the fixed heading
			// "TAEKWON", with -1 as the last argument.
			RankingWindow.show("TAEKWON", names, points, -1);
		}
	}

	private void ZC2_TOGGLE_PLAYER_NOTIFY_SKILL(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x8cf;
		if (b == null)
			return;
		b.getInt();
		if (b == null)
			return;
		b.getShort();
		if (b == null)
			return;
		b.getShort();
		if (!dismiss) {
			throw new StopSignal(this);
		}
	}

	private void ZC_TRADE_CANCEL(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xee;
		if (!dismiss) {
			DialogPanel panel = AppContext.ui.panels.tradeActivity;
			if (panel == null)
				return;
			// The trade panel is closed before the message is shown, and if the panel is absent no
			// message appears.
			panel.close();
			MessageView msg = AppContext.ui.panels.messageView;
			StringTable st = AppContext.services.resources.strings;
			if (st == null)
				return;
			String text = st.getString(77);
			if (msg == null)
				return;
			msg.show(text, 0xff0000);
		}
	}

	private void ZC_TRADE_RESULT(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0xf0;
		if (b == null)
			return;
		byte result = b.get();
		if (!dismiss) {
			DialogPanel trade = AppContext.ui.panels.tradeActivity;
			if (trade == null)
				return;
			// Both the trade and inventory panels are closed for every result; a positive result
			// also shows the same message the cancel path uses.
			trade.close();
			DialogPanel inventory = AppContext.ui.panels.inventory;
			if (inventory == null)
				return;
			inventory.close();
			// 失敗した場合はメッセージを表示する
			if (result > 0) {
				MessageView msg = AppContext.ui.panels.messageView;
				StringTable st = AppContext.services.resources.strings;
				if (st == null)
					return;
				String text = st.getString(77);
				if (msg == null)
					return;
				msg.show(text, 0xff0000);
			}
		}
	}

	private void ZC_NOTIFY_SKILL_POSITION2(ByteBuffer b, int m, boolean dismiss, int opt) {
		packetId = 0x196;
		if (b == null)
			return;
		short kind = b.getShort();
		if (b == null)
			return;
		int gid = b.getInt();
		if (b == null)
			return;
		byte flag = b.get();
		if (!dismiss) {
			// This status form carries no duration or values, so zeros and null are passed in
			// their place.
			StatusIconHandler.onStatus(kind, gid, flag, 0, 0, null);
		}
	}

	/**
	 * Item id 0 is not an item: its amount is the partner's offered money, formatted with
	 * default-locale grouping and " Z", for example "1,234,567 Z" in an English locale.
	 */
	public static void addTradeItem(int itemId, byte typeIndex, int amount, byte identified,
		byte damaged, byte refine, CardSlots cards, ItemOptions options) {
		if (itemId == 0) {
// アイテムIDが0の場合は相手の提示金額
			EditText text = AppContext.ui.panels.tradeActivity.editText2;
			NumberFormat format = NumberFormat.getInstance();
			long zeny = amount;
			if (format == null)
				return;
			String s = format.format(zeny);
			if (text == null)
				return;
			text.setText(new StringBuilder().append(s).append(" Z").toString());
		} else {
			int itemType;
			// A type index outside ItemTypeTable falls back to the item table, and an unknown item
			// id takes type 4.
			if (typeIndex < 0 || typeIndex >= ItemTypeTable.types().length) {
				ItemTable table = AppContext.services.resources.itemTable;
				if (table == null)
					return;
				ItemInfo info = table.find(itemId);
				itemType = info == null ? 4 : info.type;
			} else {
				itemType = ItemTypeTable.types()[typeIndex];
			}
			ItemData item = new ItemData(itemId, amount, refine, itemType, damaged != 0, identified != 0,
				false, 0, 0, 0, cards, 0, 0, options);
			TradeActivity trade = AppContext.ui.panels.tradeActivity;
			if (trade == null)
				return;
			LinkedList<InventoryItemView> list = trade.getItems(true);
			if (list == null) {
				list = new LinkedList<>();
			}
			// A copy of the item is appended to the list for side true, and that list is stored
			// back, so a missing list is first replaced with a new empty one.
			list.add(new InventoryItemView(item.copy(), 0));
			trade.setItems(true, list);
		}
	}

	public static void addStorageItem(short index, int amount, int itemId, byte typeIndex,
		byte identified, byte damaged, byte refine, CardSlots cards, ItemOptions options) {
		StorageWindow window = AppContext.ui.panels.storageWindow;
		if (window == null)
			return;
		// Nothing is cached while the storage window is hidden or the type index is out of range,
		// so such items are dropped rather than kept.
		if (!window.isShowing())
			return;
		if (typeIndex < 0 || typeIndex >= ItemTypeTable.types().length)
			return;
		short slot = (short) (index - 1);
		ItemData item = new ItemData(itemId, amount, refine, ItemTypeTable.types()[typeIndex],
			damaged != 0, identified != 0, false, 0, 0, 0, cards, 0, 0, options);
		HashMap<Integer, ItemData> items = AppContext.world.player.storageItems;
		if (items == null)
			return;
		// 同じ位置のアイテムがあれば個数を合算する
		ItemData old = items.get((int) slot);
		if (old != null) {
			item.amount += old.amount;
		}
		items.put((int) slot, item);
		StorageWindow window2 = AppContext.ui.panels.storageWindow;
		// Only the tab for the added item's type is refreshed.
		int tab = InventoryTabs.tabOf(ItemTypeTable.types()[typeIndex]);
		if (window2 == null)
			return;
		window2.refresh(tab);
	}

}
