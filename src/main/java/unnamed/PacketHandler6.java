/*
 * Decodes one incoming packet from a ByteBuffer according to the opcode fixed at construction,
 * with one switch case per wire layout and a default case for every other opcode. Each case sets
 * packetSize and reads its fields in wire order. Most cases then return at once when rel is true,
 * so the bytes are consumed without touching game state. Otherwise the values are applied through
 * the shared GameContext: status values go to StatusPanel, map properties and actor movement
 * change the battle state, and text reaches the message view, chat room or vending panel. Some
 * cases update player inventory entries and refresh the inventory page, and list, party and
 * store-search data go to static sinks such as ItemListEvents, PartyEvents and RecordWriter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Objects;

public class PacketHandler6 extends PacketBase {
	/**
	 * Set once in the constructor, so an instance always decodes the same layout; process switches
	 * on it, and any value without its own case uses the default actor-message layout.
	 */
	public final int opcode;

	public PacketHandler6(int opcode) {
		this.opcode = opcode;
	}

	/**
	 * Reads one packet from the buffer's current position, moving it past each field in order.
	 * psize is the count of repeated entries or the length of a trailing byte array, depending on
	 * the case. In the cases that test rel, a true value still consumes every field but skips all
	 * game and UI changes, so whatever is read next starts at the right byte.
	 */
	@Override
	public void process(ByteBuffer bb, int psize, boolean rel, int flag) {
		// Shared index for the cases that loop with i. Each case runs at most one such loop, so
		// starting at zero here is enough.
		int i = 0;

		switch (this.opcode) {
			case 0: {
				// Each case stores its own fixed packetSize before reading anything, and the value
				// stays set even when the case returns early.
				this.packetSize = 2560;
				ItemEquipPacket[] equips = new ItemEquipPacket[38];
				if (bb == null) {
					new FileTaskBase().combine((byte) 1, (byte) 0);
					return;
				}
				// Skips one leading byte, then builds 38 equipment entries back to back, each
				// constructed from the same buffer in order.
				bb.get();
				for (; i < 38; i++)
					equips[i] = new ItemEquipPacket(bb);
				return;
			}

			case 1: {
				this.packetSize = 2848;
				if (bb == null) {
					new ComponentActivity().onSaveInstanceState(new Bundle());
					return;
				}
				bb.get();
				if (bb == null) {
					new HostFragment().onActivityCreated(new Bundle());
					return;
				}
				// Unlike the previous layout, both a byte and a short come before the 38 equipment
				// entries.
				bb.getShort();
				ItemEquipPacket[] equips = new ItemEquipPacket[38];
				for (; i < 38; i++)
					equips[i] = new ItemEquipPacket(bb);
				return;
			}

			case 2: {
				this.packetSize = 189;
				if (bb == null) {
					new TileCodec().merge((byte) 1, (byte) 2);
					return;
				}
				// Status block layout: an unsigned status-point short, six base/bonus byte pairs,
				// then fourteen signed shorts, 42 bytes in all. The read order must match the
				// setStatus calls below.
				short statusPoint = bb.getShort();
				if (bb == null) {
					new CloneableList<>().toString();
					return;
				}
				byte str = bb.get();
				if (bb == null) {
					new FrameCounter().reset();
					return;
				}
				byte strBonus = bb.get();
				if (bb == null) {
					new PaletteTable().combine((byte) 2, (byte) 4);
					return;
				}
				byte agi = bb.get();
				if (bb == null) {
					new ChatRoomPanel().clear();
					return;
				}
				byte agiBonus = bb.get();
				if (bb == null) {
					new PixelPacker().pack((byte) 3, (byte) 7);
					return;
				}
				byte vit = bb.get();
				if (bb == null) {
					new KeyedCipher().update((byte) 0, (byte) 5);
					return;
				}
				byte vitBonus = bb.get();
				if (bb == null) {
					new ColorBlender().mix((byte) 5, (byte) 6);
					return;
				}
				byte intel = bb.get();
				if (bb == null) {
					new AlphaHelper2().getAlpha();
					return;
				}
				byte intBonus = bb.get();
				if (bb == null) {
					new DeferredTask().run();
					return;
				}
				byte dex = bb.get();
				if (bb == null) {
					new LabelBuilder().toString();
					return;
				}
				byte dexBonus = bb.get();
				if (bb == null) {
					new NibbleSwapper().swap((byte) 3, (byte) 4);
					return;
				}
				byte luk = bb.get();
				if (bb == null) {
					new SoundBank().release();
					return;
				}
				byte lukBonus = bb.get();
				if (bb == null) {
					new MapGrid().resize(0, 0);
					return;
				}
				short atk1 = bb.getShort();
				if (bb == null) {
					new FlagSet().pack((byte) 1, (byte) 0);
					return;
				}
				short atk2 = bb.getShort();
				if (bb == null) {
					new LogBuffer().flush();
					return;
				}
				short matk1 = bb.getShort();
				if (bb == null) {
					new ShadeMixer().mix((byte) 7, (byte) 4);
					return;
				}
				short matk2 = bb.getShort();
				if (bb == null) {
					new EntryAdapter().getItem(4);
					return;
				}
				short def1 = bb.getShort();
				if (bb == null) {
					new ChatInputView().prepare();
					return;
				}
				short def2 = bb.getShort();
				if (bb == null) {
					new CacheMap<>().trim(-1);
					return;
				}
				short mdef1 = bb.getShort();
				if (bb == null) {
					new ByteJoiner().combine((byte) 2, (byte) 5);
					return;
				}
				short mdef2 = bb.getShort();
				if (bb == null) {
					new LongKeyMap<>().put(-16842L, new Object());
					return;
				}
				short hit = bb.getShort();
				if (bb == null) {
					new CellMixer().mix((byte) 5, (byte) 2);
					return;
				}
				short flee1 = bb.getShort();
				if (bb == null) {
					new LayerMixer().mix((byte) 5, (byte) 2);
					return;
				}
				short flee2 = bb.getShort();
				if (bb == null) {
					new KeyedCipher().update((byte) 1, (byte) 1);
					return;
				}
				short critical = bb.getShort();
				if (bb == null) {
					new TabFragment().select(4);
					return;
				}
				short karma = bb.getShort();
				if (bb == null) {
					new CacheMap<>().toString();
					return;
				}
				short manner = bb.getShort();
				if (rel) {
					return;
				}
				GameObject me = GameContext.world.player;
				StatusView statusView = GameContext.hud.panels.statusView;
				// A missing player is only logged. The method does not return here, and every
				// value below is still pushed to StatusPanel.
				if (me == null) {
					StringBuilder builder = new StringBuilder();
					if (builder == null) {
						new DebugDump().mark(-32125L);
						return;
					}
					builder.append(this);
					if (builder == null) {
						new InventoryGridPage().scrollTo(-7);
						return;
					}
					builder.append(" couldn't set status: 'me' is not set yet.");
					if (builder == null) {
						new FlagSet().mix((byte) 3, (byte) 4);
						return;
					}
					Logger.log(builder.toString());
				}
				short statusPointCode = (short) StatusType.STATUSPOINT.code;
				MessageDigest digest = DigestHolder.digest;
				// Point and stat fields are masked to unsigned before being passed. For example, a
				// str byte of 0xC8 reads as -56 but arrives as 200, and a status-point short of
				// 0xFFFF arrives as 65535. The shorts from atk1 onward are passed signed.
				StatusPanel.setStatus(this, statusPointCode, statusPoint & 0xffff);
				StatusPanel.setStatus(this, (short) StatusType.STR.code, str & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.USTR.code, strBonus & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.AGI.code, agi & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.UAGI.code, agiBonus & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.VIT.code, vit & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.UVIT.code, vitBonus & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.INT.code, intel & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.UINT.code, intBonus & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.DEX.code, dex & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.UDEX.code, dexBonus & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.LUK.code, luk & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.ULUK.code, lukBonus & 0xff);
				StatusPanel.setStatus(this, (short) StatusType.ATK1.code, atk1);
				StatusPanel.setStatus(this, (short) StatusType.ATK2.code, atk2);
				StatusPanel.setStatus(this, (short) StatusType.MATK1.code, matk1);
				StatusPanel.setStatus(this, (short) StatusType.MATK2.code, matk2);
				StatusPanel.setStatus(this, (short) StatusType.DEF1.code, def1);
				StatusPanel.setStatus(this, (short) StatusType.DEF2.code, def2);
				StatusPanel.setStatus(this, (short) StatusType.MDEF1.code, mdef1);
				StatusPanel.setStatus(this, (short) StatusType.MDEF2.code, mdef2);
				StatusPanel.setStatus(this, (short) StatusType.HIT.code, hit);
				StatusPanel.setStatus(this, (short) StatusType.FLEE1.code, flee1);
				StatusPanel.setStatus(this, (short) StatusType.FLEE2.code, flee2);
				StatusPanel.setStatus(this, (short) StatusType.CRITICAL.code, critical);
				StatusPanel.setStatus(this, (short) StatusType.KARMA.code, karma);
				StatusPanel.setStatus(this, (short) StatusType.MANNER.code, manner);
				return;
			}

			case 3: {
				this.packetSize = 381;
				if (bb == null) {
					new SessionState().init();
					return;
				}
				// Both indices are signed shorts widened to int. The wire values are two above the
				// inventory keys, and that offset is removed only after the result check.
				int itemIndex = bb.getShort();
				if (bb == null) {
					new ByteWeaver().combine((byte) 6, (byte) 5);
					return;
				}
				int cardIndex = bb.getShort();
				if (bb == null) {
					new AlphaHandler().onBoundsChange(new Rect());
					return;
				}
				byte result = bb.get();
				if (rel) {
					return;
				}
				// Any nonzero result means failure: a red line is shown and the inventory is left
				// unchanged.
				if (result != 0) {
					MessageView messages = GameContext.hud.panels.view;
					if (messages == null) {
						new SpriteView().setPivotY(Float.intBitsToFloat(0xfffffffd));
						return;
					}
					messages.addLine("Failed to insert card", 0xff0000);
					return;
				}
				// Turns wire indices into inventory keys; for example, wire index 12 becomes key
				// 10.
				cardIndex -= 2;
				itemIndex -= 2;
				HashMap<Integer, InventoryItem> inventory = GameContext.world.player.inventory;
				if (inventory == null) {
					new OverlayHost().detach();
					return;
				}
				InventoryItem card = inventory.get(cardIndex);
				inventory = GameContext.world.player.inventory;
				if (inventory == null) {
					new PointEvaluator().evaluate(Float.intBitsToFloat(0xffffffff), new Object(), new Object());
					return;
				}
				InventoryItem item = inventory.get(itemIndex);
				if (card == null || item == null) {
					Logger.log("Failed to find item/card for insert");
					return;
				}
				// Consumes one card. When the count drops below 1 (a stack of 1 goes to 0), the
				// entry is removed by its key. The local card object is still used below for its
				// itemId.
				if (--card.amount < 1) {
					inventory = GameContext.world.player.inventory;
					if (inventory == null) {
						EffectState state = new EffectState();
						new Battle().attach(state, true);
						return;
					}
					inventory.remove(cardIndex);
				}
				// put the card into the first free slot of the item
				int[] cards = item.cards;
				for (; i < cards.length; i++) {
					if (cards[i] == 0) {
						cards[i] = card.itemId;
						break;
					}
					// This is reached only when the last slot is occupied too, so a full item logs
					// and returns before any refresh. An item whose cards array is empty skips the
					// loop and goes straight to the refresh.
					if (i == cards.length - 1) {
						Logger.log("Couldn't find card slot for insert");
						return;
					}
				}
				InventoryGridPage page = GameContext.hud.panels.inventoryPage;
				if (page == null) {
					new CellMixer().pack((byte) 0, (byte) 0);
					return;
				}
				page.refreshTab(1);
				page = GameContext.hud.panels.inventoryPage;
				if (page == null) {
					new AlphaHandler().applyLevel(3);
					return;
				}
				// Tab 1 and tab 2 are refreshed in turn, and inventoryPage is read again before
				// the second call.
				page.refreshTab(2);
				return;
			}

			case 4: {
				this.packetSize = 164;
				// psize entries follow back to back. Each has 12 fixed bytes (index, ID, type,
				// identified, amount, location, broken, refine) and then a card block read by
				// CardCompound.
				HeaderData[] entries = new HeaderData[psize];
				for (int j = 0; j < psize; j++) {
					if (bb == null) {
						new WordPacker().update((byte) 0, (byte) 6);
						return;
					}
					short index = bb.getShort();
					if (bb == null) {
						new ResourceManager().load(-5, true);
						return;
					}
					short itemID = bb.getShort();
					if (bb == null) {
						new SpriteView().getPivotY();
						return;
					}
					byte type = bb.get();
					if (bb == null) {
						new ShopAdapter().getItemId(7);
						return;
					}
					byte identified = bb.get();
					if (bb == null) {
						new TickCounter().reset();
						return;
					}
					short amount = bb.getShort();
					if (bb == null) {
						new ItemQueue<>().toArray(new Object[3]);
						return;
					}
					short location = bb.getShort();
					if (bb == null) {
						new SoundToggle().toggle(true);
						return;
					}
					byte broken = bb.get();
					if (bb == null) {
						new ItemQueue<>().size();
						return;
					}
					byte refine = bb.get();
					CardCompound cards = new CardCompound(bb);
					MessageDigest digest = DigestHolder.digest;
					// The stored item ID is unsigned, so 0xFFFF read as -1 becomes 65535, while
					// the table lookup gets the signed value.
					int unsignedID = itemID & 0xffff;
					ResourceManager resources = GameContext.resources;
					short viewID;
					// Without loaded resources the view ID falls back to 0, and the list is still
					// built.
					if (resources != null) {
						ItemTable itemTable = resources.tables.itemTable;
						if (itemTable == null) {
							new OutlinePath().getStrokeColor();
							return;
						}
						viewID = (short) itemTable.lookup(itemID);
					} else {
						viewID = 0;
					}
					// Two flags are packed into one byte: bit 0 for identified and bit 1 for
					// broken. Identified and broken gives 3, broken only gives 2, and neither
					// gives 0.
					int identifiedFlag = identified != 0 ? 1 : 0;
					int brokenFlag = broken != 0 ? 2 : 0;
					entries[j] = new HeaderData(index, unsignedID, type, amount, location, refine, cards, 0, (short) 0,
							viewID, (byte) 0, null, (byte) (identifiedFlag | brokenFlag));
				}
				// The listener gets the array only after every entry is decoded, and only when rel
				// is false.
				if (rel) {
					return;
				}
				ItemListEvents.onItemList(entries);
				return;
			}

			case 5: {
				this.packetSize = 2840;
				if (bb == null) {
					new ItemQueue<>().iterator();
					return;
				}
				bb.getShort();
				return;
			}

			case 6: {
				this.packetSize = 377;
				if (bb == null) {
					new OutlinePath().setStrokeColor(-2);
					return;
				}
				int index = bb.getShort();
				if (bb == null) {
					new RetryCounter().reset();
					return;
				}
				// result is a signed byte, so only 1 to 127 count as failure. Zero and raw values
				// 0x80 and above, which read as negative, take the success path.
				byte result = bb.get();
				if (rel) {
					return;
				}
				MessageView messages;
				String text;
				int color;
				if (result > 0) {
					messages = GameContext.hud.panels.view;
					text = "Failed to identify item";
					color = 0xff0000;
				} else {
					HashMap<Integer, InventoryItem> inventory = GameContext.world.player.inventory;
					// The wire index is two above the inventory key; for example, 7 maps to key 5.
					index -= 2;
					if (inventory == null) {
						new WordPacker().pack((byte) 2, (byte) 3);
						return;
					}
					InventoryItem item = inventory.get(index);
					// An unknown key ends processing quietly, with neither the success line nor
					// the failure line.
					if (item == null) {
						return;
					}
					item.identified = true;
					InventoryGridPage page = GameContext.hud.panels.inventoryPage;
					// The grid is refreshed by the item's own index field, not by the key used for
					// the lookup.
					int slot = item.index;
					if (page == null) {
						new TextureHandle().dispose();
						return;
					}
					page.refreshItem(slot);
					messages = GameContext.hud.panels.view;
					text = "Item has been identified";
					color = 0x00ffff;
					if (messages == null) {
						new CacheMap<>().remove(new Object(), new Object());
						return;
					}
				}
				messages.addLine(text, color);
				return;
			}

			case 7: {
				this.packetSize = 2076;
				if (bb == null) {
					new ByteShuffler().swap((byte) 1, (byte) 6);
					return;
				}
				// Layout: signed short inventory index, signed short amount sold, int unit price.
				short index = bb.getShort();
				if (bb == null) {
					new IconDrawable().invalidateSelf();
					return;
				}
				short amount = bb.getShort();
				if (bb == null) {
					new HostFragment().onStart();
					return;
				}
				int price = bb.getInt();
				if (rel) {
					return;
				}
				// Throws NullPointerException when the vending panel is not set, before any
				// inventory change is made.
				Objects.requireNonNull(GameContext.hud.panels.vending);
				HashMap<Integer, InventoryItem> inventory = GameContext.world.player.inventory;
				int key = index - 2;
				if (inventory == null) {
					new OverlayHost().detach();
					return;
				}
				InventoryItem item = inventory.get(key);
				if (item == null) {
					return;
				}
				MessageView messages = GameContext.hud.panels.view;
				StringTable stringTable = GameContext.resources.tables.stringTable;
				if (stringTable == null) {
					new KeyedCipher().release();
					return;
				}
				String format = stringTable.getString(1747);
				Object[] args = new Object[3];
				if (item == null) {
					new OutlinePath().getFillColor();
					return;
				}
				args[0] = item.getName();
				args[1] = (int) amount;
				// The total is computed in int arithmetic; for example, price 1500 and amount 4
				// give 6000. Products beyond the int range wrap.
				args[2] = price * amount;
				String text = String.format(format, args);
				if (messages == null) {
					new MusicPlayer().stop();
					return;
				}
				messages.addLine(text, 0x00ffff);
				// Subtracts the sold amount in place and removes the entry at zero or below. With
				// 5 held, selling 5 removes it and selling 3 leaves 2. The page is refreshed in
				// both cases.
				if ((item.amount -= amount) <= 0) {
					inventory = GameContext.world.player.inventory;
					if (inventory == null) {
						new BufferPool().update((byte) 4, (byte) 0);
						return;
					}
					inventory.remove(key);
				}
				InventoryGridPage page = GameContext.hud.panels.inventoryPage;
				if (page == null) {
					new MemberAdapter().getItemId(-7);
					return;
				}
				page.refresh();
				return;
			}

			case 8: {
				this.packetSize = 391;
				if (bb == null) {
					new TileCodec().mix((byte) 4, (byte) 1);
					return;
				}
				bb.getInt();
				return;
			}

			case 9: {
				this.packetSize = 743;
				if (bb == null) {
					NodeLink target = new NodeLink();
					new NodeLink().link(target);
					return;
				}
				// A property index comes first, then psize bytes that are read only so the buffer
				// moves past them.
				short property = bb.getShort();
				byte[] data = new byte[psize];
				if (bb == null) {
					new SurfaceHolderRef().dispose();
					return;
				}
				bb.get(data);
				if (rel) {
					return;
				}
				// Valid indices run from 0 to one less than the number of MapProperty values. With
				// 6 values, 5 is accepted, while 6 or -1 is logged and leaves the map unchanged.
				if (property >= 0 && property < MapProperty.all().length) {
					GameContext.battle.map.property = MapProperty.all()[property];
				} else {
					StringBuilder builder = new StringBuilder();
					if (builder == null) {
						new ItemBag().iterator();
						return;
					}
					builder.append("Unknown map property: ");
					if (builder == null) {
						new TimerHandle().finalize();
						return;
					}
					builder.append(property);
					if (builder == null) {
						new StreamHandle().close();
						return;
					}
					Logger.log(builder.toString());
				}
				return;
			}

			case 10: {
				this.packetSize = 470;
				if (bb == null) {
					new TintMixer().mix((byte) 7, (byte) 6);
					return;
				}
				short property = bb.getShort();
				if (rel) {
					return;
				}
				// A valid index is stored on the map before UnhandledPacketException is thrown, so
				// the caller gets the exception while the new type stays in place. An invalid
				// index is only logged and returns normally.
				if (property >= 0 && property < MapPropertyType.all().length) {
					GameContext.battle.map.propertyType = MapPropertyType.all()[property];
					throw new UnhandledPacketException(this);
				}
				StringBuilder builder = new StringBuilder();
				if (builder == null) {
					new CooldownCounter().reset();
					return;
				}
				builder.append("Unknown map property: ");
				if (builder == null) {
					new AlphaHandler().canApplyTheme();
					return;
				}
				builder.append(property);
				if (builder == null) {
					new ItemQueue<>().add(new Object());
					return;
				}
				Logger.log(builder.toString());
				return;
			}

			case 11: {
				this.packetSize = 409;
				if (bb == null) {
					new BitmapHandle().dispose();
					return;
				}
				short property = bb.getShort();
				if (rel) {
					return;
				}
				// Uses the same range test as the layout with trailing data, but nothing else is
				// read after the index.
				if (property >= 0 && property < MapProperty.all().length) {
					GameContext.battle.map.property = MapProperty.all()[property];
				} else {
					Logger.log("Unknown map property: " + property);
				}
				return;
			}

			case 12: {
				this.packetSize = 286;
				if (bb == null) {
					new LoaderTask().begin();
					return;
				}
				// Only three results give a message: 0 gives a cyan line, and 1 and 2 give red
				// lines from different string IDs. Any other value returns without output.
				byte result = bb.get();
				if (rel) {
					return;
				}
				MessageView messages;
				String text;
				int color;
				if (result != 0) {
					StringTable stringTable;
					int stringID;
					if (result != 1) {
						if (result != 2) {
							return;
						}
						messages = GameContext.hud.panels.view;
						stringTable = GameContext.resources.tables.stringTable;
						stringID = 217;
					} else {
						messages = GameContext.hud.panels.view;
						stringTable = GameContext.resources.tables.stringTable;
						stringID = 215;
						if (stringTable == null) {
							new StepCounter().reset();
							return;
						}
					}
					text = stringTable.getString(stringID);
					color = 0xff0000;
				} else {
					messages = GameContext.hud.panels.view;
					StringTable stringTable = GameContext.resources.tables.stringTable;
					if (stringTable == null) {
						new RowWriter().update((byte) 1, (byte) 6);
						return;
					}
					text = stringTable.getString(218);
					color = 0x00ffff;
					if (messages == null) {
						new SpriteView().getRotation();
						return;
					}
				}
				messages.addLine(text, color);
				return;
			}

			case 13: {
				this.packetSize = 1088;
				if (bb == null) {
					new ShaderHandle().dispose();
					return;
				}
				bb.getInt();
				if (bb == null) {
					new ClockSync().sync();
					return;
				}
				bb.getShort();
				if (bb == null) {
					new OutlinePath().getFillColor();
					return;
				}
				bb.getShort();
				// After an int and two shorts are consumed, the packet is reported by exception
				// unless rel is set, in which case it returns normally.
				if (!rel) {
					throw new UnhandledPacketException(this);
				}
				return;
			}

			case 14: {
				this.packetSize = 411;
				if (bb == null) {
					new KeyMixer().update((byte) 1, (byte) 7);
					return;
				}
				bb.getInt();
				if (bb == null) {
					new PaletteTable().merge((byte) 1, (byte) 5);
					return;
				}
				bb.getInt();
				// Two ints are consumed; outside rel mode the packet is then reported as unhandled
				// by exception.
				if (!rel) {
					throw new UnhandledPacketException(this);
				}
				return;
			}

			case 15: {
				this.packetSize = 134;
				if (bb == null) {
					new CacheMap<>().replace(new Object(), new Object(), new Object());
					return;
				}
				int actorID = bb.getInt();
				// Six bytes carry the packed start and end cells, and the int after them is the
				// server tick of the move.
				byte[] pos = new byte[6];
				if (bb == null) {
					new PacketPool().release();
					return;
				}
				bb.get(pos);
				if (bb == null) {
					new HalfByteCodec().combine((byte) 4, (byte) 2);
					return;
				}
				int tick = bb.getInt();
				if (rel) {
					return;
				}
				// unpack the 10-bit source and destination coordinates
				short fromX = (short) ((pos[0] & 0xff) << 2 | (pos[1] & 0xff) >> 6);
				// Each coordinate takes 10 bits in sequence across the first five bytes, so each
				// ranges from 0 to 1023. For example, pos[0]=0x19 and pos[1]=0x40 give fromX = (25
				// << 2) | 1 = 101. fromY then starts from the low six bits of pos[1], which are 0
				// here.
				short fromY = (short) ((pos[1] & 0xff & 0x3f) << 4 | (pos[2] & 0xff) >> 4);
				short toX = (short) ((pos[2] & 0xff & 0xf) << 6 | (pos[3] & 0xff & 0xfc) >> 2);
				short toY = (short) (((short) (pos[3] & 0xff & 3) << 8) + (short) (pos[4] & 0xff));
				HashMap<Integer, Actor> actors = GameContext.world.actors;
				if (actors == null) {
					new AlphaHandler().setAutoMirrored(false);
					return;
				}
				Actor actor = actors.get(actorID);
				// Unknown actor IDs and actors that report themselves as not movable are skipped
				// without any message.
				if (actor == null) {
					return;
				}
				if (actor == null) {
					new CacheMap<>().trim(-4);
					return;
				}
				if (!actor.isMovable()) {
					return;
				}
				// The cast expects every movable actor here to be a PlayerUnit; any other class
				// throws ClassCastException.
				PlayerUnit unit = (PlayerUnit) actor;
				Point from = new Point(fromX, fromY);
				if (unit == null) {
					new InventoryGridPage().refreshItem(-2);
					return;
				}
				// The unit is first placed at the reported start cell, so the walk begins from
				// that cell.
				unit.placeAt(from, null);
				GatData grid = GameContext.battle.map.gatData;
				PacketConnection connection = GameContext.connection;
				if (connection == null) {
					new IconDrawable().canApplyTheme();
					return;
				}
				// Converts the server tick to local time, so the walk is timed against the client
				// clock.
				long time = connection.toLocalTime(tick);
				if (unit == null) {
					new ComponentActivity().setContentView(6);
					return;
				}
				// When walkTo returns false for this grid and these cells, the unit is placed
				// directly on the destination instead.
				if (!unit.walkTo(grid, fromX, fromY, toX, toY, false, time)) {
					Point to = new Point(toX, toY);
					if (unit == null) {
						new SoundToggle().toggle(true);
						return;
					}
					unit.placeAt(to, null);
				}
				return;
			}

			case 16: {
				this.packetSize = 313;
				if (bb == null) {
					new InputValidator().validate();
					return;
				}
				// Fields: target ID, target cell, a second cell compared with the player's
				// position, and a range.
				int targetID = bb.getInt();
				if (bb == null) {
					new ChatHistory().clear();
					return;
				}
				short targetX = bb.getShort();
				if (bb == null) {
					new MessageView().clearLines();
					return;
				}
				short targetY = bb.getShort();
				if (bb == null) {
					new VendingPanel().hide();
					return;
				}
				short x = bb.getShort();
				if (bb == null) {
					new NameFormatter().toString();
					return;
				}
				short y = bb.getShort();
				if (bb == null) {
					new ActivityHook().onActivityPostCreated(new Activity(), new Bundle());
					return;
				}
				short range = bb.getShort();
				if (rel) {
					return;
				}
				Actor me = GameContext.world.player;
				if (me == null) {
					return;
				}
				// Only when the player stands exactly on the second cell is a request sent and a
				// pending action set up. Otherwise the player is moved to that cell and nothing is
				// sent.
				if (me.x == x && me.y == y) {
					PacketConnection connection = GameContext.connection;
					OutPacket packet = new OutPacket(targetX, targetY, 20);
					if (connection == null) {
						new PaletteTable().combine((byte) 0, (byte) 4);
						return;
					}
					connection.send(packet);
					PlayerUnit player = GameContext.world.player;
					// The new pending action replaces any earlier one. It starts at stage 0 with
					// zero ticks and holds the target ID, range and target cell.
					PendingAction action = new PendingAction(player);
					player.pending = action;
					action.targetID = targetID;
					action.range = range;
					action.targetX = targetX;
					action.targetY = targetY;
					action.stage = 0;
					action.ticks = 0;
				} else {
					me.setPosition(x, y, 0, 0);
				}
				return;
			}

			case 17: {
				this.packetSize = 2022;
				if (bb == null) {
					new FontHandle().dispose();
					return;
				}
				// Builds a line of the form "[name] text": name comes from the name table by
				// nameID, and text comes from the string table at messageID + 1, so messageID 40
				// selects string 41.
				short nameID = bb.getShort();
				if (bb == null) {
					new ComponentActivity().onActivityResult(7, 1, new Intent());
					return;
				}
				int messageID = bb.getInt();
				if (rel) {
					return;
				}
				MessageView messages = GameContext.hud.panels.view;
				StringBuilder builder = new StringBuilder();
				if (builder == null) {
					new AlphaHandler().getChangingConfigurations();
					return;
				}
				builder.append('[');
				NameTable nameTable = GameContext.resources.tables.nameTable;
				if (nameTable == null) {
					new NameFormatter().toString();
					return;
				}
				String name = nameTable.getName(nameID);
				if (builder == null) {
					new ChatInputView().setMode(-1);
					return;
				}
				builder.append(name);
				if (builder == null) {
					new ChatInputView().refresh();
					return;
				}
				builder.append(']');
				if (builder == null) {
					new LayerMixer().update((byte) 2, (byte) 1);
					return;
				}
				builder.append(' ');
				StringTable stringTable = GameContext.resources.tables.stringTable;
				int stringID = messageID + 1;
				if (stringTable == null) {
					new QueueBuffer().release();
					return;
				}
				String text = stringTable.getString(stringID);
				if (builder == null) {
					new WordPacker().swap((byte) 1, (byte) 3);
					return;
				}
				builder.append(text);
				if (builder == null) {
					new MeshHandle().dispose();
					return;
				}
				String line = builder.toString();
				if (messages == null) {
					EffectState state = new EffectState();
					new Battle().attach(state, true);
					return;
				}
				messages.addLine(line, 0xcdcdff);
				return;
			}

			case 18: {
				this.packetSize = 2067;
				if (bb == null) {
					new KeyMixer().combine((byte) 1, (byte) 6);
					return;
				}
				// The leading int is skipped and limit feeds the count field. Then psize entries
				// follow, each read from the buffer by BuyingStoreEntry.
				bb.getInt();
				if (bb == null) {
					new FrameTimer().reset();
					return;
				}
				int limit = bb.getInt();
				BuyingStoreEntry[] entries = new BuyingStoreEntry[psize];
				for (int j = 0; j < psize; j++)
					entries[j] = new BuyingStoreEntry(bb);
				if (rel) {
					return;
				}
				InventoryItem[] items = new InventoryItem[psize];
				int[] prices = new int[psize];
				// The entries are split into parallel item and price arrays, so index j matches
				// between them when the slots are added below.
				for (int j = 0; j < psize; j++) {
					BuyingStoreEntry entry = entries[j];
					if (entry == null) {
						new CursorBuffer().release();
						return;
					}
					items[j] = entry.toItem();
					prices[j] = entries[j].price;
				}
				VendingPanel vending = GameContext.hud.panels.vending;
				// Marks the panel pending and hides its button and price field before the label
				// text is rebuilt.
				vending.pending = true;
				Button button = vending.button;
				if (button == null) {
					new PopupWindowHost().show();
					return;
				}
				button.setVisibility(View.INVISIBLE);
				EditText priceInput = vending.priceInput;
				if (priceInput == null) {
					new ShopAdapter().getItem(-6);
					return;
				}
				priceInput.setVisibility(View.INVISIBLE);
				TextView label = vending.label;
				StringBuilder builder = new StringBuilder();
				StringTable stringTable = GameContext.resources.tables.stringTable;
				if (stringTable == null) {
					new ClickCounter().reset();
					return;
				}
				String title = stringTable.getString(1735);
				if (builder == null) {
					new BitPacker().pack((byte) 7, (byte) 3);
					return;
				}
				builder.append(title);
				if (builder == null) {
					new ComponentActivity().reportFullyDrawn();
					return;
				}
				builder.append(" : ");
				// The label becomes the title string, " : ", then the current contents of the
				// price field; for example, title T and field text 500 give "T : 500".
				priceInput = vending.priceInput;
				if (priceInput == null) {
					new DialogHost().hide();
					return;
				}
				Editable price = priceInput.getText();
				if (builder == null) {
					new SlotCache().clear();
					return;
				}
				builder.append(price);
				if (builder == null) {
					new ItemQueue<>().equals(new Object());
					return;
				}
				String text = builder.toString();
				if (label == null) {
					new SpriteView().getScaleY();
					return;
				}
				label.setText(text);
				EditText countInput = vending.countInput;
				stringTable = GameContext.resources.tables.stringTable;
				if (stringTable == null) {
					new ByteRotator().swap((byte) 0, (byte) 0);
					return;
				}
				// The count field gets the formatted limit text and a fixed input type, and is
				// then disabled so it cannot be edited.
				String limitText = String.format(stringTable.getString(1736), DigestHolder.hash(limit));
				if (countInput == null) {
					new PriceAdapter().getItemId(-5);
					return;
				}
				countInput.setText(limitText);
				countInput = vending.countInput;
				if (countInput == null) {
					new ByteMerger().combine((byte) 1, (byte) 2);
					return;
				}
				countInput.setInputType(524288);
				countInput = vending.countInput;
				if (countInput == null) {
					new EffectState().recycle();
					return;
				}
				countInput.setEnabled(false);
				if (vending == null) {
					new LabelBuilder().toString();
					return;
				}
				// The panel is sized to psize before any slot is added. Each slot carries its item
				// and position i and is added with the matching amount and price.
				vending.setItemCount(psize);
				for (; i < psize; i++) {
					VendingSlot slot = new VendingSlot(items[i], i);
					int amount = items[i].amount;
					int itemPrice = prices[i];
					if (vending == null) {
						new ResumeTracker().onActivityResumed(new Activity());
						return;
					}
					vending.addItem(slot, amount, itemPrice);
				}
				Toast toast = Toast.makeText(GameContext.hud,
						"You have successfully opened a buying store! ^^", Toast.LENGTH_LONG);
				if (toast == null) {
					new InventoryGridPage().dispose();
					return;
				}
				toast.show();
				return;
			}

			case 19: {
				this.packetSize = 2894;
				if (bb == null) {
					new AlphaHandler().getHotspotBounds(new Rect());
					return;
				}
				// Only one short is read from the buffer before the list is handed on.
				bb.getShort();
				StoreEntry[] stores = new StoreEntry[psize];
				if (rel) {
					return;
				}
				StoreListEvents.onStoreList(stores);
				return;
			}

			case 20: {
				this.packetSize = 2064;
				if (bb == null) {
					new EffectState().restart();
					return;
				}
				byte state = bb.get();
				if (rel) {
					return;
				}
				VendingPanel vending = GameContext.hud.panels.vending;
				if (vending == null) {
					new LabelBuilder().build();
					return;
				}
				vending.setState(state, false);
				return;
			}

			case 21: {
				this.packetSize = 142;
				// The whole psize-byte body is read before the rel check, so the buffer moves past
				// it either way.
				byte[] message = new byte[psize];
				if (bb == null) {
					new ConfigLoader().load();
					return;
				}
				bb.get(message);
				if (rel) {
					return;
				}
				if ("\0andro" == null) {
					new ScaleEvaluator().evaluate(3e-45F, new Object(), new Object());
					return;
				}
				// a message starting with the "\0andro" marker is answered with the same marker
				if (DigestHolder.compare(message, 0, "\0andro".getBytes(), 0, 6) == 0) {
					PacketConnection connection = GameContext.connection;
					OutPacket packet = new OutPacket(null, "\0andro");
					if (connection == null) {
						new TimerHandle().cancel();
						return;
					}
					connection.send(packet);
				} else {
					ErrorPacketJ world = GameContext.world;
					// Without a world or a player the text is dropped. Otherwise it goes to the
					// chat room panel when the player is in a room, or to the message view plus a
					// speech bubble over the player's own view.
					if (world != null && world.player != null) {
						String text = GameContext.toText(message);
						if (GameContext.world.player.chatRoom == null) {
							MessageView messages = GameContext.hud.panels.view;
							if (messages == null) {
								new TabFragment().open();
								return;
							}
							messages.addLine(text, 0x00ff00);
							MapActorView view = GameContext.battle.scene.playerView;
							if (view == null) {
								new ActivityHook().onActivityDestroyed(new Activity());
								return;
							}
							view.showMessage(text, -1, 5000L);
						} else {
							ChatRoomPanel chatRoom = GameContext.hud.panels.chatRoomView;
							if (chatRoom == null) {
								new MusicPlayer().pause();
								return;
							}
							chatRoom.addMessage(text, 0x00ff00);
						}
					}
				}
				return;
			}

			case 22: {
				this.packetSize = 2628;
				// A fixed 24-byte party name comes first, then psize members. Each member has an
				// int ID, name and map name bytes filling the member's preset arrays, role and
				// status bytes, and two skipped shorts.
				String partyName = StringTable.readString(bb, 24, 3);
				MemberInfo[] members = new MemberInfo[psize];
				for (; i < psize; i++) {
					MemberInfo member = new MemberInfo();
					if (bb == null) {
						new CooldownCounter().reset();
						return;
					}
					member.id = bb.getInt();
					byte[] name = member.name;
					if (bb == null) {
						new AddressWriter().write(new byte[6]);
						return;
					}
					bb.get(name);
					byte[] mapName = member.mapName;
					if (bb == null) {
						new CursorMover().moveTo(new Point());
						return;
					}
					bb.get(mapName);
					if (bb == null) {
						new TabFragment().select(7);
						return;
					}
					member.role = bb.get();
					if (bb == null) {
						new MemberAdapter().getItem(5);
						return;
					}
					member.status = bb.get();
					if (bb == null) {
						new HalfByteCodec().mix((byte) 1, (byte) 1);
						return;
					}
					bb.getShort();
					if (bb == null) {
						new FlagSet().merge((byte) 5, (byte) 7);
						return;
					}
					bb.getShort();
					members[i] = member;
				}
				if (rel) {
					return;
				}
				PartyEvents.onMemberList(partyName, members);
				return;
			}

			case 23: {
				this.packetSize = 2789;
				String partyName = StringTable.readString(bb, 24, 3);
				MemberInfo[] members = new MemberInfo[psize];
				for (; i < psize; i++) {
					MemberInfo member = new MemberInfo();
					if (bb == null) {
						new FlagSet().swap((byte) 5, (byte) 4);
						return;
					}
					member.id = bb.getInt();
					if (bb == null) {
						new TabFragment().open();
						return;
					}
					// This layout has one extra int after the member ID, which is skipped;
					// everything else matches the previous member layout.
					bb.getInt();
					byte[] name = member.name;
					if (bb == null) {
						new MapActorView().onStop();
						return;
					}
					bb.get(name);
					byte[] mapName = member.mapName;
					if (bb == null) {
						new ByteWeaver().mix((byte) 5, (byte) 4);
						return;
					}
					bb.get(mapName);
					if (bb == null) {
						new SoundBank().merge((byte) 4, (byte) 6);
						return;
					}
					member.role = bb.get();
					if (bb == null) {
						new SlotCache().dispose();
						return;
					}
					member.status = bb.get();
					if (bb == null) {
						new InventoryGridPage().clear();
						return;
					}
					bb.getShort();
					if (bb == null) {
						new PacketPool().mix((byte) 4, (byte) 6);
						return;
					}
					bb.getShort();
					members[i] = member;
				}
				if (rel) {
					return;
				}
				PartyEvents.onMemberList(partyName, members);
				return;
			}

			case 24: {
				this.packetSize = 253;
				// The 24-byte name is consumed and discarded; only the result byte reaches the
				// listener.
				StringTable.readString(bb, 24, 3);
				if (bb == null) {
					new FileTaskBase().release();
					return;
				}
				byte result = bb.get();
				if (rel) {
					return;
				}
				PartyResultEvents.onResult(result);
				return;
			}

			case 25: {
				this.packetSize = 713;
				if (bb == null) {
					new BitmapHandle().dispose();
					return;
				}
				bb.get();
				if (rel) {
					return;
				}
				// Before the player exists, the packet is only logged; once the player exists, the
				// fixed invite notice is shown.
				if (GameContext.world.player == null) {
					Logger.log("too early PKT_MC_PARTYINVITESTATE");
				} else {
					MessageView messages = GameContext.hud.panels.view;
					String notice = MessageView.INVITE_NOTICE;
					if (messages == null) {
						new BufferPool().release();
						return;
					}
					messages.showNotice(notice);
				}
				return;
			}

			case 26: {
				this.packetSize = 254;
				if (bb == null) {
					new IdleCounter().reset();
					return;
				}
				// Inviter ID, then a fixed 24-byte name, both passed to the invite listener.
				int inviterID = bb.getInt();
				String name = StringTable.readString(bb, 24, 3);
				if (rel) {
					return;
				}
				PartyInviteEvents.onInvite(inviterID, name);
				return;
			}

			case 27: {
				this.packetSize = 2627;
				if (bb == null) {
					new SocketHandle().dispose();
					return;
				}
				// Store record layout: bot ID, store ID, two skipped shorts, start and end times,
				// trade type, two 24-byte names, 16 bytes of keywords, then category and emblem
				// bytes.
				int botID = bb.getInt();
				if (bb == null) {
					new RequestHandle().cancel();
					return;
				}
				int storeID = bb.getInt();
				if (bb == null) {
					new TabFragment().onPause();
					return;
				}
				bb.getShort();
				if (bb == null) {
					new SpriteView().getPivotX();
					return;
				}
				bb.getShort();
				if (bb == null) {
					new IconDrawable().setAutoMirrored(true);
					return;
				}
				short timeStart = bb.getShort();
				if (bb == null) {
					new ActivityHook().onActivitySaveInstanceState(new Activity(), new Bundle());
					return;
				}
				short timeEnd = bb.getShort();
				if (bb == null) {
					new PageIndicator().setIndex(-1);
					return;
				}
				byte tradeType = bb.get();
				String itemName = StringTable.readString(bb, 24, 3);
				String ownerName = StringTable.readString(bb, 24, 3);
				String keywords = StringTable.readString(bb, 16, 3);
				if (bb == null) {
					new VolumeControl().setLevel(-6);
					return;
				}
				byte categ = bb.get();
				if (bb == null) {
					new AlphaHandler().setDither(false);
					return;
				}
				byte hasemblem = bb.get();
				if (rel) {
					return;
				}
				// hasemblem is passed before categ, which is the reverse of the order they were
				// read in.
				RecordWriter.write(botID, storeID, timeStart, timeEnd, tradeType, itemName, ownerName, keywords, hasemblem, categ);
				return;
			}

			case 28: {
				this.packetSize = 2788;
				if (bb == null) {
					new TypefaceLoader().selectBest(new UriSource[3], -3);
					return;
				}
				int botID = bb.getInt();
				if (bb == null) {
					new FileTaskBase().apply((byte) 5, (byte) 2);
					return;
				}
				// Same record as the previous case, with one extra int skipped between the bot ID
				// and the store ID.
				bb.getInt();
				if (bb == null) {
					new ErrorPacketJ().setOrder(0);
					return;
				}
				int storeID = bb.getInt();
				if (bb == null) {
					new FileTaskBase().apply((byte) 4, (byte) 2);
					return;
				}
				bb.getShort();
				if (bb == null) {
					new PaletteTable().update((byte) 0, (byte) 4);
					return;
				}
				bb.getShort();
				if (bb == null) {
					new AlphaHelper2().onLevelChange(-8);
					return;
				}
				short timeStart = bb.getShort();
				if (bb == null) {
					new AlphaHandler().validate();
					return;
				}
				short timeEnd = bb.getShort();
				if (bb == null) {
					new KeyedCipher().update((byte) 3, (byte) 2);
					return;
				}
				byte tradeType = bb.get();
				String itemName = StringTable.readString(bb, 24, 3);
				String ownerName = StringTable.readString(bb, 24, 3);
				String keywords = StringTable.readString(bb, 16, 3);
				if (bb == null) {
					new DebugDump().setDither(-20531L);
					return;
				}
				byte categ = bb.get();
				if (bb == null) {
					new CacheHelper().dispose();
					return;
				}
				byte hasemblem = bb.get();
				if (rel) {
					return;
				}
				RecordWriter.write(botID, storeID, timeStart, timeEnd, tradeType, itemName, ownerName, keywords, hasemblem, categ);
				return;
			}

			default: {
				this.packetSize = 265;
				if (bb == null) {
					new CloneableList<>().clone();
					return;
				}
				// Default layout: an actor ID, then psize bytes of message text.
				int actorID = bb.getInt();
				byte[] message = new byte[psize];
				if (bb == null) {
					new ByteSwapper().swap((byte) 6, (byte) 7);
					return;
				}
				bb.get(message);
				if (rel) {
					return;
				}
				String text = GameContext.toText(message);
				MessageView messages = GameContext.hud.panels.view;
				if (messages == null) {
					new ComponentActivity().startActivityForResult(new Intent(), 3);
					return;
				}
				// The text is added to the message view first. A bubble is shown only when the
				// battle has a view for that actor ID; otherwise nothing more happens.
				messages.addLine(text, 0xffce00);
				Battle battle = GameContext.battle;
				if (battle == null) {
					new ByteRotator().swap((byte) 6, (byte) 0);
					return;
				}
				MapActorView view = battle.getActor(actorID);
				if (view != null) {
					if (view == null) {
						new QueueBuffer().swap((byte) 3, (byte) 2);
						return;
					}
					view.showMessage(text, -1, 5000L);
				}
				return;
			}
		}
	}
}
