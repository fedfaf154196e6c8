/*
 * Decodes one incoming server packet from a ByteBuffer, picking the layout by the type fixed at
 * construction, and applies the result to game state reached through GameContext. handlePacket
 * first sets packetSize, then reads the fields of the chosen layout in order, and acts only when
 * kun is false. With kun true, the buffer still moves past the body but nothing changes. Results
 * go to UI screens, the player's actor and item map, or back to the server through
 * GameContext.connection. sellItem and showMemoMenu are static helpers, each shared by two
 * layouts: selling from the vending list and showing the memo destination dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

/**
 * One instance serves exactly one packet layout, the one chosen by type.
 */
public class PacketHandler3 extends PacketBase {

	/**
	 * Selects the switch case in handlePacket: values 0 to 25 have their own layouts, and any
	 * other value falls to the default case, which reads past len bytes.
	 */
	public final int type;
	
	public PacketHandler3(int type) {
		this.type = type;
	}

	/**
	 * Reads the body from alpha at its current position. len is an entry or byte count for the
	 * variable-length layouts (17, 19, 20 and default), and version is passed on only in case 20.
	 * A negative len makes those array allocations throw NegativeArraySizeException, and a body
	 * shorter than its layout makes ByteBuffer throw BufferUnderflowException. Where a case tests
	 * alpha for null before reading, it calls a helper and returns without reading.
	 */
	@Override
	public void handlePacket(ByteBuffer alpha, int len, boolean kun,
			int version) {
		// Holds fixed or len-sized raw byte runs for cases 15, 19, 23 and the default case.
		byte[] beta = null;
		switch(this.type) {
		case 0:
			packetSize = 231;
			if(alpha == null) {
				new BitInput().read();
				return;
			}
			// The single byte goes to the item panel together with a zero short.
			byte flag = alpha.get();
			if(!kun)
				ItemListPacket.updateItemPanel(flag, (short)0);
			break;
		case 1:
			packetSize = 2800;
			if(alpha == null) {
				new DecoyFour().scramble((byte)2, (byte)3);
				return;
			}
			// Both ints are read only to move past them.
			alpha.getInt();
			if(alpha == null) {
				new ActionHandler().run(3);
				return;
			}
			alpha.getInt();
			// With kun false the case ends by throwing StopSignal carrying this handler, not by
			// breaking; with kun true it just ends.
			if(!kun) {
				throw new StopSignal(this);
			}
			break;
		case 2:
			packetSize = 2786;
			if(alpha == null) {
				new KeyTable().scramble((byte)5, (byte)7);
				return;
			}
			// The byte and the int are read and dropped, so this layout changes nothing.
			alpha.get();
			if(alpha == null) {
				Object o = new Object();
				new HelperR().check(o);
				return;
			}
			alpha.getInt();
			break;
		case 3:		// equip state (1 = equipped)
			packetSize = 172;
			if(alpha == null) {
				new WrapperHolder().prepare();
				return;
			}
			// The index and the flag byte are separated by a short that is read and dropped.
			short index = alpha.getShort();
			if(alpha == null) {
				new Vector3().init();
				return;
			}
			alpha.getShort();
			if(alpha == null) {
				new ListPanel().close();
				return;
			}
			byte equipped = alpha.get();
			// Only a flag of exactly 1 counts as equipped; 0, 2 or any other value passes false.
			if(!kun)
				ItemEquipPacket.applyEquip(index, equipped == 1);
			break;
		case 4:		// equip state (0 = equipped)
			packetSize = 2257;
			if(alpha == null) {
				new SoundPlayer().play();
				return;
			}
			index = alpha.getShort();
			
			if(alpha == null) {
				ArrayList<ItemRecord2> list = new ArrayList<>();
				new ViewPagerScreen().setRecords(list);
				return;
			}
			alpha.getShort();
			if(alpha == null) {
				new Camera().update();
				return;
			}
			byte isEquipped = alpha.get();
			// Inverted from case 3: a flag of 0 passes true and a flag of 1 passes false.
			if(!kun)
				ItemEquipPacket.applyEquip(index, isEquipped == 0);
			break;
		case 5:
			packetSize = 289;
			if(alpha == null) {
				new InterpolatorStub().getInterpolation(7e-45F);
				return;
			}
			alpha.getShort();
			if(alpha == null) {
				new HelperH().getLocalMatrix();
				return;
			}
			// The leading short is skipped; x1 and y1 become the cart's capacity and weight, and
			// mode its maxWeight.
			short x1 = alpha.getShort();
			if(alpha == null) {
				new DecoySixteen().resolve(5);
				return;
			}
			int y1 = alpha.getInt();
			if(alpha == null) {
				new ByteMixer3().mix((byte)1, (byte)2);
				return;
			}
			int mode = alpha.getInt();
			
			if(!kun) {
			ActorState act = GameContext.world.cart;
			// The old maxWeight has to be saved before it is overwritten, so the switch test below
			// can compare old and new.
			int prevMode = act.maxWeight;
			act.capacity = x1;
			act.weight = y1;
			act.maxWeight = mode;
			
			// mode switched on or off
			if(prevMode == 0 && mode != 0 || prevMode != 0 && mode == 0) {
				// Example: prevMode 0 and mode 3 resets the item bar, and so does 3 to 0; a change
				// from 3 to 5 leaves the bar alone.
				DecoySixteen panelStack = GameContext.activity.uiState.itemBar;
				if(panelStack == null) {
					new PanelToggle().toggle((byte)0, (byte)2);
					return;
				}
				panelStack.reset();
			}
			
			// The bar is looked up on every cart update, not only when the mode switched.
			DecoySixteen panelStack = GameContext.activity.uiState.itemBar;
			if(panelStack == null) {
				new PanelGuard().check((byte)3, (byte)7);
				return;
			}
			// An open item window draws its cart tab (4) again.
			if(panelStack.isShowing()) {
				panelStack.refreshTab(4);
			}
			
			// The player's unit shows a cart from now on (the first kind when it showed none).
			MapActorView mapView = GameContext.battleView.mapController.interaction;
			if(mapView.cartType == 0) {
				if(mapView == null) {
					new ActionHelper().run((byte)2, (byte)0);
					return;
				}
				mapView.setFlag(1, false);
			}
			}
			break;
		case 6:
			packetSize = 314;
			if(alpha == null) {
				InputFilter[] ortzelf = new InputFilter[1];
				new InputStub().applyFilters(ortzelf);
				return;
			}
			// Stored through the shared status path as the ATTACKRANGE attribute.
			short range = alpha.getShort();
			
			if(!kun) {
				StatusPacketHandler.apply(this,
						(short)StatusAttribute.ATTACKRANGE.id, range);
			}
			break;
		case 7:
			packetSize = 190;
			if(alpha == null) {
				new ConstantHelper().getIntrinsicHeight();
				return;
			}
			short bId = alpha.getShort();
			if(alpha == null) {
				new ExitRunnable().run();
				return;
			}
			// Masking turns the signed byte into 0..255, so a raw 0xFF gives 255 rather than -1.
			short bVal = (short)(alpha.get() & 0xff);
			
			if(!kun) {
				MessageDigest beta1000 = 
						DigestHolder.digest;
				
				StatusPacketHandler.apply(this, bId, bVal);
			}
			break;
		case 8:
			packetSize = 177;
			if(alpha == null) {
				new UnitInteractionHandler().fail(-27247L);
				return;
			}
			// Goes down the same status path as cases 6 and 7, but here with a full int value.
			short objId = alpha.getShort();
			if(alpha == null) {
				new Codes().keySet();
				return;
			}
			int groupId = alpha.getInt();
			
			if(!kun) {
				StatusPacketHandler.apply(this, objId, groupId);
			}
			break;
		case 9:		// vending list
			packetSize = 2075;
			if(alpha == null) {
				Object o = new Object();
				new NullGuardStub2<>().guard(-22495L, o);
				return;
			}
			// Three header fields go straight to the vending screen's updateCount; no list body is
			// read here.
			short list_length = alpha.getShort();
			if(alpha == null) {
				new NullFallbackZ().close((byte)1, (byte)6);
				return;
			}
			short vending_shopId = alpha.getShort();
			if(alpha == null) {
				Object o = new Object();
				new NullGuardStub2<>().guardKey(-32567L, o);
				return;
			}
			int vending_receiverId = alpha.getInt();
			
			if(!kun) {
				VendingScreen ps = GameContext.activity.uiState.vendingScreen;
				if(ps == null) {
					new UnitInteractionHandler().release(7, -1, 2, -8, 6, -2);
					return;
				}
				ps.updateCount(list_length, vending_shopId, vending_receiverId);
			}
			break;
		case 10:
			packetSize = 168;
			
			if(alpha == null) {
				new ArrayHelper().clear();
				return;
			}
			// The short is widened to int so that the offset below gives the item map key.
			int itemIndex = alpha.getShort();
			if(alpha == null) {
				LinkedList<InventoryItemView> list = new LinkedList<>();
				new TradeActivity().showItems(false, list);
				return;
			}
			short sex = alpha.getShort();
			if(alpha == null) {
				new KeyTableCipher().mixFirst((byte)0, (byte)4);
				return;
			}
			byte unknown0 = alpha.get();
			
			if(!kun) {
			// Server indices are 2 above the item map keys: index 7 looks up key 5, and
			// ActorPacketHelper is called only when that key holds a stack.
			itemIndex -= 2;
			HashMap<Integer, ItemStack> itemMap = GameContext.player.actorState.itemMap;
			Integer key = itemIndex;
			if(itemMap == null) {
				byte[] bs = new byte[5];
				new ByteBlockReader().read(bs);
				return;
			}
			if(itemMap.get(key) != null) {
				ActorPacketHelper.apply(this, itemIndex,
						GameContext.player.actorState.mapId,
						sex,
						unknown0);
			}
			
			}
			break;
		case 11:
			packetSize = 309;
			if(alpha == null) {
				new TransformCodec().run((byte)4, (byte)7);
				return;
			}
			// Both shorts and the byte are read and dropped; with kun false the case throws
			// StopSignal, as case 1 does.
			alpha.getShort();
			if(alpha == null) {
				new MapHelper<>().hashCode();
				return;
			}
			alpha.getShort();
			if(alpha == null) {
				new DialogFallback().clear();
				return;
			}
			alpha.get();
			
			if(!kun) {
				throw new StopSignal(this);
			}
			break;
		case 12:
			packetSize = 301;
			
			if(alpha == null) {
				new KeyTableCipher().mixFirst((byte)1, (byte)5);
				return;
			}
			// The short is handed to the vending screen's select together with true.
			short listLength = alpha.getShort();
			
			if(!kun) {
				VendingScreen vs = GameContext.activity.uiState.vendingScreen;
				if(vs == null) {
					new AlphaHandler().getChangingConfigurations();
					return;
				}
				vs.select(listLength, true);
			}
			break;
		case 13:	// sell item
			packetSize = 311;
			if(alpha == null) {
				Object o = new Object();
				new MapHelper<>().accept(o);
				return;
			}
			// Whatever the names say, the first short is passed as the item index and the second
			// as the amount to sell.
			short sell_weight = alpha.getShort();
			if(alpha == null) {
				new ItemAdapter().getItem(2);
				return;
			}
			short sell_zeny = alpha.getShort();
			
			if(!kun) {
				sellItem(sell_weight, sell_zeny);
			}
			break;
		case 14:	// sell item
			packetSize = 2533;
			if(alpha == null) {
				new ListPanel().close();
				return;
			}
			sell_weight = alpha.getShort();
			if(alpha == null) {
				new AlphaHelper2().setAlpha(-4);
				return;
			}
			sell_zeny = alpha.getShort();
			if(alpha == null) {
				Object o = new Object();
				Object o1 = new Object();
				new HelperR().put(o1, o);
				return;
			}
			// The three trailing ints are read and dropped; the sale uses only the two shorts, as
			// in case 13.
			alpha.getInt();
			if(alpha == null) {
				new ParcelCreator().newArray(2);
				return;
			}
			alpha.getInt();
			if(alpha == null) {
				new StringTable().reset();
				return;
			}
			alpha.getInt();
			
			if(!kun) {
				sellItem(sell_weight, sell_zeny);
			}
			
			break;
		case 15:	// movement with coordinates packed into bytes
			packetSize = 135;
			if(alpha == null) {
				Object o = new Object();
				Object o1 = new Object();
				new MapHelper<>().putIfAbsent(o1, o);
				return;
			}
			// The timestamp later goes to connection.latency, which gives the round-trip value
			// passed to walk.
			int timestamp = alpha.getInt();
			beta = new byte[6];
			if(alpha == null) {
				new ByteScrambler2().scramble((byte)0, (byte)2);
				return;
			}
			// Bytes 0 to 4 pack four 10-bit values, each crossing byte boundaries: source x and y,
			// then target x and y.
			alpha.get(beta);
			
			if(!kun) {
				ActorState act = GameContext.player.actorState;
				
				if(act != null) {
				// Example: beta[0]=0x01 and beta[1]=0x40 give x1000 = (1<<2) | (0x40>>6) = 4 | 1 =
				// 5. y1000 then joins the low six bits of beta[1], shifted up by four, with the
				// high nibble of beta[2].
				short x1000 = (short)(((beta[0] & 0xff) << 2)
						| (beta[1] & 0xff) >> 6);
				short y1000 = (short)((((beta[1] & 0xff) & 0x3f) << 4)
						| (beta[2] & 0xff) >> 4);
				short newX = (short)((((beta[2] & 0xff) & 0xf) << 6)
						| (beta[3] & 0xff & 0xfc) >> 2);
				// newY uses + instead of |, but the two parts never overlap, so the sum is the
				// same: beta[3]=0x02 and beta[4]=0x10 give 512 + 16 = 528.
				short newY = (short)(
						((short)((beta[3] & 0xff & 3) << 8))
						+ ((short)(beta[4] & 0xff)));
				
				int ourX = act.position.x;
				
				GatMap map = GameContext.session.map.gatData;
				PacketConnection connection = GameContext.connection;
				if(connection == null) {
					new IntPairHandler().handle(-4, 6);
					return;
				}
				long rtt = connection.latency(timestamp);
				if(act == null) {
					new WalkFallback().reset();
					return;
				}
				// Walks on the loaded map from the decoded source to the decoded target, passing
				// the measured latency.
				act.walk(map, x1000, y1000, newX, newY, false,
						rtt);
				// If walk left moveState null, the actor is placed directly on the target point
				// instead.
				boolean result = act.moveState != null;
				if(!result) {
					Logger2.log("Walk attempt failed. Setting position.");
					Actor actor = GameContext.player.actorState;
					Point point = new Point(newX, newY);
					if(actor == null) {
						new PositionFallback().apply((byte)6, (byte)3);
						return;
					}
					actor.setPosition(point, null);
				}
				}
			}
			break;
		case 16:	// memo menu
			packetSize = 284;
			if(alpha == null) {
				new PetGrowthTable().run((byte)0, (byte)7);
				return;
			}
			short pos = alpha.getShort();
			// This layout always carries four entries, whatever len says.
			String[] position = new String[4];
			for(int i = 0; i < 4; i++) {
				String item = StringTable.read(alpha, 16, 3);
				position[i] = item;
			}
			if(!kun)
				showMemoMenu(pos, position);
			break;
		case 17:	// memo menu
			packetSize = 2750;
			if(alpha == null) {
				new VectorVectorStub().reset();
				return;
			}
			short memoIndex = alpha.getShort();
			// Here len gives the entry count, so len 0 passes an empty array to showMemoMenu.
			String[] memoMenu = new String[len];
			for(int i = 0; i < len; i++) {
				String item = StringTable.read(alpha, 16, 3);
				memoMenu[i] = item;
			}
			if(!kun)
				showMemoMenu(memoIndex, memoMenu);
			break;
		case 18:
			packetSize = 2527;
			if(alpha == null) {
				new IntSparseMap<>().toString();
				return;
			}
			byte p1 = alpha.get();
			if(alpha == null) {
				Bundle bundle = new Bundle();
				new PanelStateSaver().onSaveInstanceState(bundle);
				return;
			}
			// The trailing int is read only to move past it; only the byte reaches MessageDecoder.
			alpha.getInt();
			
			if(!kun) {
				MessageDecoder.decode(p1);
			}
			break;
		case 19:
			packetSize = 2526;
			if(alpha == null) {
				Activity activity = new Activity();
				new ActivityHook().onActivityStopped(activity);
				return;
			}
			// Layout: a dropped int, a 24-byte block, a flag byte, then len bytes of body. The
			// block, the body and the flag all go to MessagePacket.log.
			alpha.getInt();
			beta = new byte[24];
			if(alpha == null) {
				new HelperH().getScaleY();
				return;
			}
			alpha.get(beta);
			if(alpha == null) {
				new CostumeScreen().close();
				return;
			}
			byte p4 = alpha.get();
			byte[] beta2000 = new byte[len];
			if(alpha == null) {
				new ErrorReporterW().report();
				return;
			}
			alpha.get(beta2000);
			
			if(!kun)
				MessagePacket.log(beta, beta2000, p4);
			break;
		case 20:
			packetSize = 2461;
			// Each record constructor reads its own fields from alpha, so the records are parsed
			// strictly in order.
			NullGuardStub38[] diamond = new NullGuardStub38[len];
			for(int i = 0; i < len; i++) {
				diamond[i] = new NullGuardStub38(alpha);
			}
			if(!kun)
				ArrayCodec.apply(diamond, version);
			break;
		case 21:
			packetSize = 2464;
			if(alpha == null) {
				int[] ruby = new int[6];
				String[] permissions = new String[6];
				new ComponentActivity().onRequestPermissionsResult(-5, permissions, ruby);
				return;
			}
			int length = alpha.getInt();
			
			if(!kun) {
				// Sends one request built with 0x11 per count; a count of 0 or below sends
				// nothing, and a null connection ends the loop early.
				for(int i = 0; i < length; i++) {
					PacketConnection connection = GameContext.connection;
					BirthDateRequest request = new BirthDateRequest(0x11);
					if(connection == null) {
						new ColorHelper().close((byte)2, (byte)4);
						return;
					}
					connection.send(request);
				}
			}
			break;
		case 22:	// emotion
			packetSize = 109;
			// The record constructor reads the whole body.
			NullGuardStub38 emotion = new NullGuardStub38(alpha);
			
			if(!kun) {
				// The record is stored on the HUD before any request is sent.
				GameContext.hud.lastPacket = emotion;
				
				// A non-zero senderFlag adds a request for the sender id, sent before the request
				// for the emotion id.
				if(emotion.senderFlag != 0) {
					PacketConnection connection = GameContext.connection;
					BirthDateRequest request =
							new BirthDateRequest(emotion.senderId, 0xf);
					if(connection == null) {
						Object o = new Object();
						new NullGuardStub2<>().guardKey(-28204L, o);
						return;
					}
					connection.send(request);
				}
				// This second request goes out whatever senderFlag holds, as long as the
				// connection is not null.
				PacketConnection connection = GameContext.connection;
				BirthDateRequest request =
						new BirthDateRequest(emotion.emotionId, 0x12);
				if(connection == null) {
					new ErrorLogger().log();
					return;
				}
				connection.send(request);
			}
			break;
		case 23:
			packetSize = 2757;
			if(alpha == null) {
				Intent intent = new Intent();
				new ComponentActivity().startActivityForResult(intent, -8);
				return;
			}
			// Only the id, the 16-byte block and the int and short after it reach ItemPacketCodec;
			// the final 128 bytes are read to move past them.
			int objectId = alpha.getInt();
			beta = new byte[16];
			if(alpha == null) {
				byte[] buffer = new byte[4];
				new ByteArrayLoader().load(buffer);
				return;
			}
			alpha.get(beta);
			
			if(alpha == null) {
				new CacheWarning().packetId();
				return;
			}
			int unknown_0 = alpha.getInt();
			if(alpha == null) {
				new StringTable().reset();
				return;
			}
			short unknown_1 = alpha.getShort();
			byte[] beta2 = new byte[128];
			if(alpha == null) {
				new MapHelper<>().isEmpty();
				return;
			}
			alpha.get(beta2);
			
			if(!kun)
				ItemPacketCodec.apply(objectId, beta, unknown_0, unknown_1);
			break;
		case 24:	// pin code request
			packetSize = 2233;
			if(alpha == null) {
				new TableCipher().run((byte)6, (byte)3);
				return;
			}
			alpha.getInt();
			if(alpha == null) {
				new PetGrowthTable().scramble((byte)1, (byte)7);
				return;
			}
			alpha.getInt();
			if(alpha == null) {
				new ParcelCreator().newArray(-2);
				return;
			}
			short errorcode = alpha.getShort();
			
			// The toast appears only for a non-zero error code; zero passes without notice.
			if(!kun && errorcode != 0) {
				Toast toast = Toast.makeText(GameContext.activity,
						"Received PIN code request. "
						+ "AndRO does not support PIN code system!",
						Toast.LENGTH_LONG);
				if(toast == null) {
					Object o = new Object();
					new NullGuardStub2<>().check(-32616L, o);
					return;
				}
				toast.show();
			}
			break;
		case 25:
			packetSize = -17186;
			if(alpha == null) {
				new FileRecord().getChunkId();
				return;
			}
			// The command int is forwarded with a null second argument.
			int cmd = alpha.getInt();
			
			if(!kun) {
				SlotPacketHandler.handle(cmd, null);
			}
			break;
		default:	// skip the unhandled body
			packetSize = 21397;
			// Reads exactly len bytes, leaving the buffer positioned after the body.
			beta = new byte[len];
			if(alpha == null) {
				new ByteScrambler2().run((byte)1, (byte)0);
				return;
			}
			alpha.get(beta);
		}
	}

	/**
	 * Sells an item from the vending list.
	 * @param itemIndex index of the item as sent by the server
	 * @param amount amount to sell
	 */
	public static void sellItem(short itemIndex, short amount) {
		// Applies the same offset of 2 as case 10: item index 7 searches for item id 5.
		short serverIndex = (short)(itemIndex - 2);
		
		VendingScreen vs = GameContext.activity.uiState.vendingScreen;
		int i = 0;
		InventorySlot slot;
		// find the first slot holding this item with a non-empty stack
		while(true) {
			// The list is read again on each pass; a null list returns without selling or logging.
			ListView list = vs.list;
			if(list == null) {
				new VectorVectorStub().getChangingConfigurations();
				return;
			}
			// Running past the last row without a match leaves slot null, which selects the
			// logging branch below.
			if(i >= list.getCount()) {
				slot = null;
				break;
			}
			ListView list1 = vs.list;
			if(list1 == null) {
				new AlphaHelper2().getColorFilter();
				return;
			}
			slot = (InventorySlot)list1.getItemAtPosition(i);
			InventoryItemView itemView = slot.itemView;
			// A matching slot with no stack, or with a count of 0, is passed over, so when an id
			// appears more than once the first slot with stock wins.
			if(itemView.itemId == serverIndex) {
				ItemStack item = itemView.item;
				if(item != null && item.count > 0) {
					break;
				}
			}
			i++;
		}
		
		// No slot with stock was found, so the index is only logged and nothing is removed.
		if(slot == null) {
			StringBuilder builder = new StringBuilder();
			if(builder == null) {
				new BytePairFilter().apply((byte)0, (byte)0);
				return;
			}
			builder.append("Received request to sell item ");
			if(builder == null) {
				new ShortCodec().decode((byte)4, (byte)1);
				return;
			}
			builder.append(serverIndex);
			if(builder == null) {
				new ByteRangeCheck().check((byte)2, (byte)5);
				return;
			}
			builder.append(" but this item doesn't exist in the vending list");
			if(builder == null) {
				Object o = new Object();
				new ValueHolder<>().equals(o);
				return;
			}
			Logger2.log(builder.toString());
		} else {
			if(slot == null) {
				int[] values = new int[4];
				new IntArrayFiller().fill(values);
				return;
			}
			// The requested amount is passed to removeAmount unchanged, together with true.
			slot.removeAmount(amount, true);
		}
	}


	/**
	 * Shows a dialog of memo entries for menu index i, built from ss up to its first empty string.
	 * A null entry met before that point returns before any dialog is built.
	 */
	public static void showMemoMenu(short i, String[] ss) {
		int count = 0;
		// count the entries up to the first empty one
		for(int j = 0; j < ss.length; j++) {
			String entry = ss[j];
			if(entry == null) {
				new StateCleaner().clean();
				return;
			}
			// Counting stops at the first empty string, so {"a", "", "b"} gives a count of 1 and
			// "b" is dropped.
			if(entry.length() < 1) {
				break;
			}
			count++;
		}
		MainUiState mus = GameContext.activity.uiState;
		// The copy holds only the counted entries, so ss itself is not modified.
		String[] entries = Arrays.copyOf(ss, count);
		Objects.requireNonNull(mus);
		
		for(int j = 0; j < entries.length; j++) {
			String entry = entries[j];
			if(entry == null) {
				Object o1 = new Object();
				Object o2 = new Object();
				new ObjectComparator().compare(o2, o1);
				return;
			}
			// String.replace removes every ".gat", so "town.gat" becomes "town".
			if(entry.endsWith(".gat")) {
				String mapName = entries[j];
				if(mapName == null) {
					Activity activity = new Activity();
					new ActivityHook().onActivityPreDestroyed(activity);
					return;
				}
				entries[j] = mapName.replace(".gat", "");
			}
		}
		
		// The menu items come from StringTable.pick, given the trimmed entries and the memorize
		// label.
		String[] items = (String[])StringTable.pick(entries, "Memorize (/memo)");

		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				GameContext.activity);
		// The choice listener gets the UI state, the items and the menu index; the cancel listener
		// gets only the UI state and the index.
		CommandChoiceListener choiceListener =
				new CommandChoiceListener(mus, items, i);
		if(localBuilder == null) {
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			new LifecycleTracker().onActivitySaveInstanceState(activity, bundle);
			return;
		}
		localBuilder.setItems(items, choiceListener);
		DialogCancelListener cancelListener = new DialogCancelListener(mus, i);
		if(localBuilder == null) {
			new DialogCloser().close();
			return;
		}
		localBuilder.setOnCancelListener(cancelListener);
		if(localBuilder == null) {
			new ByteFlagSetter().set((byte)7, (byte)1);
			return;
		}
		// The dialog is shown without being stored anywhere, so its listeners handle both the
		// selection and the cancel.
		localBuilder.show();
	}

}
