/*
 * Decodes server messages from a ByteBuffer and applies them to the shared client state held in
 * AppContext: the connection, the UI screens, the world and player data, and the text resources.
 * The final type chosen at construction picks one payload layout inside handle, which reads fields
 * in a fixed order and then, unless the error flag is set, updates the UI, sends a reply, or hands
 * the decoded values to a static helper. printRanking prints a ten-entry ranking to the message
 * view, and handleItemGot (also reached through write) and storeItem turn decoded item fields into
 * ItemStack entries in the player inventory and the cart. Every branch first writes the inherited
 * status field, and most branches depend on AppContext members that other code must have filled in
 * before a message arrives.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.ProcessLifecycleInitializer;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

import org.keplerproject.luajava.CPtr;

/**
 * One instance handles one message layout, so a separate ChunkWriter must exist for each type
 * value the caller routes to it.
 */
public class ChunkWriter extends PacketHandler {
    /**
     * Picks the case in handle; 0 to 28 have their own layouts and any other value, negative ones
     * included, takes the default branch that parses ChunkHeaderSet records.
     */
    public final int type;

    /**
     * The selector is set once here and cannot change, so one instance always decodes the same
     * layout.
     */
    public ChunkWriter(int type) {
        this.type = type;
    }

    // Every type reads its own payload layout; when error is set the payload is consumed but not applied.
    @Override
    public void handle(ByteBuffer buf, int len, boolean error, int func) {
        // Each branch assigns this.status before touching the buffer, so the status is set even
        // when a branch returns early or throws StopSignal.
        switch (this.type) {
            case 0:
                // Has no payload; when not in error it needs an existing session, which it marks
                // active before the reply is built and sent.
                this.status = -28638;
                if (!error) {
                    Session sess = AppContext.connection.session;
                    if (sess == null) {
                        new KeyTable().report((byte) 0, (byte) 5);
                        return;
                    }
                    sess.setActive(true);
                    PacketConnection connection = AppContext.connection;
                    // The reply carries the current server tick narrowed to int by the cast, with
                    // both leading constructor arguments null.
                    OutgoingPacket pkt = new OutgoingPacket(null, null, (int) AppContext.serverTick());
                    if (connection == null) {
                        new NullFallbackT().run();
                        return;
                    } else {
                        connection.send(pkt);
                    }
                }
                return;

            // Has no payload; it only answers with an OutgoingPacket built from the constant 3
            // when the error flag is clear.
            case 1:
                this.status = -28665;
                if (!error) {
                    PacketConnection connection = AppContext.connection;
                    OutgoingPacket pkt = new OutgoingPacket(3);
                    if (connection == null) {
                        new GatData().cellIndex(-1, 7);
                        return;
                    } else {
                        connection.send(pkt);
                    }
                }
                return;

            case 2:
                this.status = 112;
                if (buf == null) {
                    new LetterWriteActivity().updateWeight(3);
                    return;
                } else {
                    // The result byte is taken before the error check so the buffer moves past it
                    // even when the message is dropped.
                    byte result = buf.get();
                    if (!error) {
                        // A non-zero result is only logged; for result 4 the log line reads
                        // "unexpected chardelete reply 4" and the toast below is still shown, so
                        // the user sees text 302 whatever the result.
                        if (result != 0) {
                            StringBuilder sb = new StringBuilder();
                            if (sb == null) {
                                new DecoySixteen().reportIndex(3);
                                return;
                            } else {
                                sb.append("unexpected chardelete reply ");
                                if (sb == null) {
                                    new MapActorView().update(-20543L);
                                    return;
                                }
                                sb.append(result);
                                if (sb == null) {
                                    new StatusActivity().reset();
                                    return;
                                }
                                DebugLog.log(sb.toString());
                            }
                        }
                        ActivityHelper screen = AppContext.ui;
                        StringTable ui = AppContext.resources.text.stringTable;
                        if (ui == null) {
                            new ByteFailureHandler().reportPair((byte) 0, (byte) 5);
                            return;
                        }
                        // The toast is attached to AppContext.ui as its context and stays up for
                        // Toast.LENGTH_LONG.
                        Toast toast = Toast.makeText(screen, ui.getString(302), Toast.LENGTH_LONG);
                        if (toast == null) {
                            new KeyedByteMixer().reportFlags((byte) 7, (byte) 2);
                            return;
                        }
                        toast.show();
                    }
                }
                return;

            case 3:
                this.status = 111;
                if (!error) {
                    AnimationHelper ah = AppContext.ui.hotkeys.animHelper;
                    // The frame is read from the helper and passed straight back to setFrame, so
                    // the current frame is applied again without changing its value.
                    int frameIndex = ah.frame;
                    if (ah == null) {
                        new ModelTransformer().update();
                        return;
                    }
                    ah.setFrame(frameIndex);
                }
                return;
            // Reads a header, then len fixed-layout records; the record count comes from the
            // caller's len argument, not from the payload, so a wrong len misreads every record
            // that follows.
            case 4: {
                this.status = 2756;
                int index = 0;
                if (buf == null) {
                    new AlphaHelper2().setAutoMirrored(false);
                    return;
                }
                // Header order is last, j and i as ints, one skipped int, a discarded string read
                // with arguments 26 and 2, the mCount byte, a discarded string read with 16 and 2,
                // and one skipped byte; every read is needed to keep the position right.
                int last = buf.getInt();
                if (buf == null) {
                    new ErrorCodeReporter().reset();
                    return;
                }
                int j = buf.getInt();
                if (buf == null) {
                    Object now = new Object();
                    new CPtr().equals(now);
                    return;
                }
                int i = buf.getInt();
                if (buf == null) {
                    new BlockCipherEngine().reportState((byte) 1, (byte) 0);
                    return;
                }
                buf.getInt();
                StringTable.readString(buf, 26, 2);
                if (buf == null) {
                    new KeyedCipher().report((byte) 0, (byte) 3);
                    return;
                }
                byte mCount = buf.get();
                StringTable.readString(buf, 16, 2);
                if (buf == null) {
                    new Session().setActive(false);
                    return;
                }
                buf.get();
                // With len 0 the loop does nothing and an empty array is stored.
                Chunk[] mons = new Chunk[len];
                while (index < len) {
                    Chunk mon = new Chunk();
                    if (buf == null) {
                        Object second = new Object();
                        Object first = new Object();
                        new EntryComparator().compare(first, second);
                        return;
                    }
                    // Each record is id int, x short, name string, y short, two skipped shorts,
                    // then 128 bytes read into color and dropped; only id, x, name and y reach the
                    // Chunk.
                    mon.id = buf.getInt();
                    if (buf == null) {
                        new FlagState().setFlag(0);
                        return;
                    }
                    mon.x = buf.getShort();
                    mon.name = StringTable.readString(buf, 20, 3);
                    if (buf == null) {
                        new ByteMixer4().reportError((byte) 0, (byte) 4);
                        return;
                    }
                    mon.y = buf.getShort();
                    if (buf == null) {
                        new ListPanel().setOption(4, false);
                        return;
                    }
                    buf.getShort();
                    if (buf == null) {
                        new ByteHelper2().reportPair((byte) 0, (byte) 3);
                        return;
                    }
                    buf.getShort();
                    byte[] color = new byte[128];
                    if (buf == null) {
                        ProcessingSpec spec = new ProcessingSpec();
                        new BattleView().setSpec(spec, false);
                        return;
                    }
                    buf.get(color);
                    mons[index] = mon;
                    index++;
                }
                // Records are parsed even under error so the buffer is fully consumed, but
                // MapInfoHandler only receives them when the error flag is clear.
                if (!error) {
                    MapInfoHandler.store(last, j, i, mCount, mons);
                }
                return;
            }
            // Payload is a short result, a long amount and an int level, in that order.
            case 5: {
                this.status = 2474;
                if (buf == null) {
                    new ByteScrambler2().clearState();
                    return;
                }
                short result = buf.getShort();
                if (buf == null) {
                    new ByteScrambler().clearState();
                    return;
                }
                long amount = buf.getLong();
                if (buf == null) {
                    new FieldReporter().reload();
                    return;
                }
                int level = buf.getInt();
                if (!error) {
                    // A non-zero result only prints a text line: 1 picks text 2456, 3 picks 2490
                    // and any other non-zero value picks 2455, all written with the same color
                    // argument.
                    if (result != 0) {
                        MessageView messages = AppContext.ui.hotkeys.messages;
                        StringTable ui;
                        int textId;
                        if (result != 1) {
                            if (result != 3) {
                                ui = AppContext.resources.text.stringTable;
                                textId = 2455;
                            } else {
                                ui = AppContext.resources.text.stringTable;
                                textId = 2490;
                            }
                        } else {
                            ui = AppContext.resources.text.stringTable;
                            textId = 2456;
                            if (ui == null) {
                                new MapHelper<>().hashCode();
                                return;
                            }
                        }
                        String symbol = ui.getString(textId);
                        if (messages == null) {
                            new MapHelper<>().isEmpty();
                            return;
                        }
                        messages.appendLine(symbol, 16711680);
                    } else {
                        // Result 0 shows the values instead: amount 1500 and level 7 put "1500 z"
                        // in the dialog name label and "7 z" in the level label.
                        TextView nameLabel = AppContext.ui.hotkeys.dialog.name;
                        StringBuilder sb = new StringBuilder();
                        String symbol = String.valueOf(amount);
                        if (sb == null) {
                            new AnimationHelper().refresh();
                            return;
                        }
                        sb.append(symbol);
                        if (sb == null) {
                            byte[] chunk = new byte[7];
                            new ConfigHolder().fill(chunk);
                            return;
                        }
                        sb.append(" z");
                        if (sb == null) {
                            new ValueTable().values();
                            return;
                        }
                        String nameText = sb.toString();
                        if (nameLabel == null) {
                            new BlockCipherEngine().report((byte) 6, (byte) 3);
                            return;
                        }
                        nameLabel.setText(nameText);
                        TextView levelLabel = AppContext.ui.hotkeys.dialog.level;
                        StringBuilder sb2 = new StringBuilder();
                        String levelSymbol = String.valueOf(level);
                        if (sb2 == null) {
                            new NullFallbackZ().reportPair((byte) 2, (byte) 2);
                            return;
                        }
                        sb2.append(levelSymbol);
                        if (sb2 == null) {
                            new BitmapStub().wipe();
                            return;
                        }
                        sb2.append(" z");
                        if (sb2 == null) {
                            new ByteMixer().reportState((byte) 2, (byte) 7);
                            return;
                        }
                        String levelText = sb2.toString();
                        if (levelLabel == null) {
                            new InventoryAdapter().getItem(6);
                            return;
                        }
                        levelLabel.setText(levelText);
                        // The level value, not the amount, becomes player.selectedId and is what
                        // the profile fragment receives through setZeny; with level 7 setZeny gets
                        // 7.
                        AppContext.world.player.selectedId = level;
                        ProfileFragment profile = AppContext.ui.hotkeys.profileFragment;
                        ActorState player = AppContext.world.player;
                        // Throws NullPointerException when the hotkey bar has no profile fragment,
                        // before any zeny update happens.
                        Objects.requireNonNull(profile);
                        int selected = player.selectedId;
                        if (profile == null) {
                            new ItemArrayProcessor().reset();
                            return;
                        }
                        profile.setZeny(selected);
                    }
                }
                return;
            }
            // Consumes one short and does nothing else, whether or not the error flag is set.
            case 6: {
                this.status = 2489;
                if (buf == null) {
                    new ListViewFallback().check();
                    return;
                }
                buf.getShort();
                return;
            }
            // Opens the auto-buy shop screen: shopId, shopMode and shopKind ints followed by len
            // RecordHeader3 records that each read themselves from the buffer.
            case 7: {
                this.status = 2072;
                if (buf == null) {
                    new EffectLoader().reportState((byte) 4, (byte) 2);
                    return;
                }
                int shopId = buf.getInt();
                if (buf == null) {
                    new GuildPagerFragment().refresh();
                    return;
                }
                int shopMode = buf.getInt();
                if (buf == null) {
                    new ProcessLifecycleInitializer()._̢͆̈();
                    return;
                }
                int shopKind = buf.getInt();
                // All len records are read before the error check so the buffer is consumed even
                // for a dropped message.
                RecordHeader3[] rets = new RecordHeader3[len];
                for (int j = 0; j < len; ++j) {
                    rets[j] = new RecordHeader3(buf);
                }
                if (!error) {
                    ItemStack[] itemList = new ItemStack[len];
                    int[] prices = new int[len];
                    for (int j = 0; j < len; ++j) {
                        RecordHeader3 ret = rets[j];
                        if (ret == null) {
                            new FlagState().setFlag(7);
                            return;
                        }
                        itemList[j] = ret.toItemStack();
                        // The price kept for each row is the record's id field, stored in the same
                        // index as its item in itemList.
                        prices[j] = rets[j].id;
                    }
                    // Title text is string 1738, " - ", and the name of the actor whose key in
                    // world.actors equals shopId; if that actor is unknown the branch returns
                    // before any label or list is changed.
                    AutoBuyShopActivity shop = AppContext.activity.hotkeyBar.autoBuyActivity;
                    TextView sti = shop.titleLabel;
                    StringBuilder sb = new StringBuilder();
                    StringTable ui2 = AppContext.resources.text.stringTable;
                    if (ui2 == null) {
                        new DecoySixteen().reportSlot(-1);
                        return;
                    }
                    String str = ui2.getString(1738);
                    if (sb == null) {
                        new GuildSkillsScreen().onBind();
                        return;
                    }
                    sb.append(str);
                    if (sb == null) {
                        new BuySellDialog().clear();
                        return;
                    }
                    sb.append(" - ");
                    HashMap<Integer, Actor> pm = AppContext.world.actors;
                    Integer ram = shopId;
                    if (pm == null) {
                        new PartyListAdapter().getCount();
                        return;
                    }
                    Actor rr = pm.get(ram);
                    if (rr == null) {
                        new ErrorLog<>().toArray();
                        return;
                    }
                    str = rr.getInfo().name;
                    if (sb == null) {
                        new RecordWriter().reportBytes((byte) 7, (byte) 4);
                        return;
                    }
                    sb.append(str);
                    if (sb == null) {
                        new NameTableLoader().resetRange(0, 1);
                        return;
                    }
                    str = sb.toString();
                    if (sti == null) {
                        new ByteCipher().reportFlags((byte) 2, (byte) 7);
                        return;
                    }
                    sti.setText(str);
                    // The price and count column labels take fixed strings 169 and 1734; the total
                    // label is built next from string 1857, a space,
                    // DigestHolder.typeName(shopKind) and " Z".
                    sti = shop.priceLabel;
                    StringTable st = AppContext.resources.text.stringTable;
                    if (st == null) {
                        Activity activity = new Activity();
                        new ActivityHook().onActivityDestroyed(activity);
                        return;
                    }
                    str = st.getString(169);
                    if (sti == null) {
                        new CostumeScreen().wipe();
                        return;
                    }
                    sti.setText(str);
                    sti = shop.countLabel;
                    StringTable cvcsst = AppContext.resources.text.stringTable;
                    if (cvcsst == null) {
                        new CipherSpec().reportError((byte) 2, (byte) 2);
                        return;
                    }
                    str = cvcsst.getString(1734);
                    if (sti == null) {
                        new LetterReadView().refresh();
                        return;
                    } else {
                        sti.setText(str);
                        sti = shop.totalLabel;
                    }
                    sb = new StringBuilder();
                    StringTable pessiwt = AppContext.resources.text.stringTable;
                    if (pessiwt == null) {
                        new AlphaHandler().getIntrinsicHeight();
                        return;
                    } else {
                        str = pessiwt.getString(1857);
                    }
                    if (sb == null) {
                        new AnimationHelper().clear();
                        return;
                    }
                    sb.append(str);
                    if (sb == null) {
                        new Vector3()
                                .set(4e-45F, Float.intBitsToFloat(0xFFFFFFFD), Float.intBitsToFloat(0xFFFFFFFE));
                        return;
                    }
                    sb.append(" ");
                    String eisq = DigestHolder.typeName(shopKind);
                    if (sb == null) {
                        new NullGuardStub20().report((byte) 1, (byte) 3);
                        return;
                    }
                    sb.append(eisq);
                    if (sb == null) {
                        new StatusReporter().resetAll();
                        return;
                    }
                    sb.append(" Z");
                    if (sb == null) {
                        new ProfileFragment().setZeny(-7);
                        return;
                    }
                    str = sb.toString();
                    if (sti == null) {
                        new ByteCipher().reportFlags((byte) 1, (byte) 4);
                        return;
                    }
                    sti.setText(str);
                    // The shop total is taken from player.selectedId, the value case 5 stores, and
                    // updateLabels runs after setTotal so the labels see the new total.
                    int ow = AppContext.world.player.selectedId;
                    if (shop == null) {
                        new SeededByteMixer().reportState((byte) 0, (byte) 0);
                        return;
                    } else {
                        shop.setTotal(ow);
                    }
                    if (shop == null) {
                        new ErrorReporterW().reportPair((byte) 1, (byte) 0);
                        return;
                    } else {
                        shop.updateLabels();
                    }
                    // Chained assignment: both budget and shopKind receive the payload's shopKind.
                    shop.budget = shop.shopKind = shopKind;
                    shop.shopId = shopId;
                    shop.shopMode = shopMode;
                    // The upper list shows the shop's own items with their prices; the
                    // ItemAdapter's entries are used below to match the player's items.
                    ItemAdapter alist = new ItemAdapter(itemList, null, prices);
                    ListView ptl = shop.itemList;
                    if (ptl == null) {
                        new SboxCipher().clone();
                        return;
                    }
                    ptl.setAdapter(alist);
                    // Three parallel lists are built with one row per matching inventory item: a
                    // copy of the item, its inventory key and the shop price.
                    ArrayList<ItemStack> auha = new ArrayList<>();
                    ArrayList<Integer> auhae = new ArrayList<>();
                    ArrayList<Integer> auhav = new ArrayList<>();
                    HashMap<Integer, ItemStack> pmbial = AppContext.world.player.itemsById;
                    if (pmbial == null) {
                        new MapHelper<>().clear();
                        return;
                    }
                    for (Map.Entry<Integer, ItemStack> ricpsai : pmbial.entrySet()) {
                        ItemStack bri = ricpsai.getValue();
                        if (bri == null) {
                            continue;
                        }
                        // For each inventory item the shop entries are scanned in order and the
                        // first entry with the same itemId supplies the price; the break stops at
                        // that match so an item is listed at most once.
                        for (int bcat = 0; bcat < len; bcat++) {
                            int briId = bri.itemId;
                            ArrayList<ShopEntry> entries = alist.entries;
                            if (entries == null) {
                                new EntryListCache().rebuild();
                                return;
                            }
                            // Example: inventory {5: item 501, 6: item 999} against one shop entry
                            // for item 501 at price 50 yields a single sold row holding a copy of
                            // 501, key 5 and price 50; item 999 has no match and is left out.
                            if (briId == entries.get(bcat).item.itemId) {
                                if (bri == null) {
                                    new ComponentActivity().setContentView(-8);
                                    return;
                                }
                                // A copy is listed rather than the inventory object, so the sold
                                // list never points at the stack stored in itemsById.
                                ItemStack bria = bri.copy();
                                if (auha == null) {
                                    new ObfuscatedCipherCodec().reportPair((byte) 2, (byte) 0);
                                    return;
                                } else { auha.add(bria); }

                                Integer ricpskai = ricpsai.getKey();
                                if (auhae == null) {
                                    new ErrorReporterW().reportFlags((byte) 7, (byte) 7);
                                    return;
                                } else { auhae.add(ricpskai); }

                                ArrayList<ShopEntry> priceEntries = alist.entries;
                                if (priceEntries == null) {
                                    new ByteHelper().reportState((byte) 6, (byte) 3);
                                    return;
                                }
                                Integer bab = priceEntries.get(bcat).price;
                                if (auhav == null) {
                                    new ResultReporter().reportError((byte) 6, (byte) 2);
                                    return;
                                } else { auhav.add(bab); }
                                break;
                            }
                        }
                    }
                    ItemAdapter souitsa = new ItemAdapter(auha, auhae, auhav);
                    ListView slvc = shop.soldList;
                    if (slvc == null) {
                        new SceneDrawState().clone();
                        return;
                    }
                    slvc.setAdapter(souitsa);
                    ListView buyList = shop.buyList;
                    if (buyList == null) {
                        new ListRefresher().reportFlags((byte) 3, (byte) 3);
                        return;
                    }
                    // The buy list is emptied by clearing its adapter, and the screen is shown
                    // only after all three lists and the labels are set.
                    buyList.setAdapter(null);
                    if (shop == null) {
                        new StepInterpolator().getInterpolation(7e-45F);
                        return;
                    }
                    shop.show();
                }
                return;
            }
            // Reads one short, then, when the error flag is clear, sends an ItemEvent built from
            // the constant 5.
            case 8: {
                this.status = 2487;
                if (buf == null) {
                    new ComponentActivity()._̭̿̐();
                    return;
                }
                buf.getShort();
                if (error) {
                    return;
                }
                PacketConnection pkt = AppContext.connection;
                ItemEvent item = new ItemEvent(5);
                if (pkt == null) {
                    new ErrorPacketJ().findActor(-2);
                    return;
                } else {
                    pkt.send(item);
                }
                return;
            }
            // Cart item layout: loc short, count int, id short, idHi, level, isrecipe and flags
            // bytes, then an EquipSlotInfo that reads itself from the buffer.
            case 9: {
                this.status = 453;
                if (buf == null) {
                    ProcessingSpec err = new ProcessingSpec();
                    new BattleView().applySpec(err, false);
                    return;
                }
                short loc = buf.getShort();
                if (buf == null) {
                    new AlphaHelper2().setAlpha(-3);
                    return;
                }
                int count = buf.getInt();
                if (buf == null) {
                    new ItemArrayProcessor().reset();
                    return;
                }
                short id = buf.getShort();
                if (buf == null) {
                    new PlaylistSection().getPacketId();
                    return;
                }
                byte idHi = buf.get();
                if (buf == null) {
                    new SkillData().beginSpell();
                    return;
                }
                byte level = buf.get();
                if (buf == null) {
                    LinkedList<ResourceEntry> list = new LinkedList<>();
                    new ResourceAckMessage().load(false, list);
                    return;
                }
                byte isrecipe = buf.get();
                if (buf == null) {
                    new ActivityHelper2().onStop();
                    return;
                }
                byte flags = buf.get();
                final EquipSlotInfo availEquipSlots = new EquipSlotInfo(buf);
                if (error) {
                    return;
                }
                final MessageDigest digest = DigestHolder.digest;
                // id & 0xFFFF widens the short as unsigned, so a raw id of -1 arrives as 65535;
                // idHi is used by storeItem as the ItemCategory index and level as a boolean flag.
                ChunkWriter.storeItem(loc, count, id & 0xFFFF, idHi, level, isrecipe, flags, availEquipSlots, null);
                return;
            }
            // Inventory item layout with short fields: recid, amount and count shorts, id,
            // isrecipe and flags bytes, equip slots, zen short, lv and level2 bytes, dp int and
            // unk1 short.
            case 10: {
                this.status = 724;
                if (buf == null) {
                    new CacheEntry().invalidate();
                    return;
                }
                short recid = buf.getShort();
                if (buf == null) {
                    new ByteMixer2().clearAll();
                    return;
                }
                short amount = buf.getShort();
                if (buf == null) {
                    new ListViewFallback().dispose();
                    return;
                }
                short count = buf.getShort();
                if (buf == null) {
                    new AlphaHandler().setLoading(true);
                    return;
                }
                byte id = buf.get();
                if (buf == null) {
                    Object object = new Object();
                    new IntSparseMap<>().put(-7, object);
                    return;
                }
                byte isrecipe = buf.get();
                if (buf == null) {
                    new MapHelper<>().hashCode();
                    return;
                }
                byte flags = buf.get();
                final EquipSlotInfo availEquipSlots = new EquipSlotInfo(buf);
                if (buf == null) {
                    new PartyListAdapter().getItem(-2);
                    return;
                }
                short zen = buf.getShort();
                if (buf == null) {
                    new LetterReadView().refresh();
                    return;
                }
                byte lv = buf.get();
                if (buf == null) {
                    new KeyTable().report((byte) 6, (byte) 6);
                    return;
                }
                byte level2 = buf.get();
                if (buf == null) {
                    new FlagState().reset();
                    return;
                }
                int dp = buf.getInt();
                if (buf == null) {
                    new NullGuardStub20().reportState((byte) 3, (byte) 7);
                    return;
                }
                short unk1 = buf.getShort();
                if (error) {
                    return;
                }
                final MessageDigest digest = DigestHolder.digest;
                // count is widened as unsigned while zen is sign-extended from short to int; no
                // item source and zero location values are passed.
                ChunkWriter.handleItemGot(recid, amount, count & 0xFFFF, id, isrecipe, flags, availEquipSlots, zen,
                        lv, level2, dp, unk1, null, (byte) 0, (short) 0);
                return;
            }
            // Same as case 10 except the equip slots come as four raw shorts wrapped into an
            // EquipSlotInfo, and dp and unk1 are absent from the payload, so 0 is passed for both.
            case 11: {
                this.status = 160;
                if (buf == null) {
                    new ChannelState().dispose();
                    return;
                }
                short recid = buf.getShort();
                if (buf == null) {
                    Vector<Byte> kmp = new Vector<>();
                    new RarVm().setInt(kmp, -2, -4);
                    return;
                }
                short amount = buf.getShort();
                if (buf == null) {
                    new SlotMixer().reportState((byte) 6, (byte) 1);
                    return;
                }
                short count = buf.getShort();
                if (buf == null) {
                    new PaintHelper().getStrokeColor();
                    return;
                }
                byte id = buf.get();
                if (buf == null) {
                    new ItemLoader().unload();
                    return;
                }
                byte isrecipe = buf.get();
                if (buf == null) {
                    new AnimationHelper().setFrame(-8);
                    return;
                }
                byte flags = buf.get();
                // Reads exactly four shorts, which is the array handed to the EquipSlotInfo
                // constructor.
                final short[] items2 = new short[4];
                for (int n = 0; n < 4; ++n) {
                    if (buf == null) {
                        new AlertHelper().toString();
                        return;
                    }
                    items2[n] = buf.getShort();
                }
                short zen = buf.getShort();
                if (buf == null) {
                    Object kmp = new Object();
                    new MapHelper<>().get(kmp);
                    return;
                }
                byte lv = buf.get();
                if (buf == null) {
                    new TileCodec().reportError((byte) 7, (byte) 3);
                    return;
                }
                byte level2 = buf.get();
                if (error) {
                    return;
                }
                final MessageDigest digest = DigestHolder.digest;
                ChunkWriter.handleItemGot(recid, amount, count & 0xFFFF, id, isrecipe, flags,
                        new EquipSlotInfo(items2), zen, lv, level2, 0, (short) 0, null, (byte) 0, (short) 0);
                return;
            }
            // Newer item layout: it, now and exp are passed as recid, amount and count, job, st
            // and stAdd as id, isrecipe and flags, zen is a full int, and an ItemSource2 follows
            // the unk1 short.
            case 12: {
                this.status = 2572;
                if (buf == null) {
                    new RecordWriter().reportFlags((byte) 1, (byte) 3);
                    return;
                }
                short it = buf.getShort();
                if (buf == null) {
                    byte[] chunk = new byte[6];
                    new ByteSink().write(chunk);
                    return;
                }
                short now = buf.getShort();
                if (buf == null) {
                    new Camera().setZoom(Float.intBitsToFloat(0xFFFFFFFD));
                    return;
                }
                short exp = buf.getShort();
                if (buf == null) {
                    new AutoBuyShopActivity().restart();
                    return;
                }
                byte job = buf.get();
                if (buf == null) {
                    new AlphaHandler().canApplyTheme();
                    return;
                }
                byte st = buf.get();
                if (buf == null) {
                    new StatusScreen().refreshScreen();
                    return;
                }
                byte stAdd = buf.get();
                final EquipSlotInfo availEquipSlots = new EquipSlotInfo(buf);
                if (buf == null) {
                    new TradeCodec().reportFlags((byte) 0, (byte) 2);
                    return;
                }
                int zen = buf.getInt();
                if (buf == null) {
                    new AutoBuyAdapter().dispose();
                    return;
                }
                byte lv = buf.get();
                if (buf == null) {
                    new ItemSource().getCount();
                    return;
                }
                byte ap = buf.get();
                if (buf == null) {
                    new AlphaHelper2().isRunning();
                    return;
                }
                int dp = buf.getInt();
                if (buf == null) {
                    new CraftState().rollback();
                    return;
                }
                short unk1 = buf.getShort();
                // The ItemSource2 reads itself from the remaining bytes and is the only layout
                // here that passes a non-null item source to handleItemGot.
                final ItemSource2 itemsrc2 = new ItemSource2(buf);
                if (error) {
                    return;
                }
                final MessageDigest digest = DigestHolder.digest;
                ChunkWriter.handleItemGot(it, now, exp & 0xFFFF, job, st, stAdd, availEquipSlots, zen, lv, ap,
                        dp, unk1, itemsrc2, (byte) 0, (short) 0);
                return;
            }
            // The ChunkHeader constructor consumes the whole payload; when the error flag is clear
            // it is wrapped in a CacheEntry and handed to ChunkSender.
            case 13: {
                this.status = 2865;
                final ChunkHeader hdr = new ChunkHeader(buf);
                if (error) {
                    return;
                }
                ChunkSender.send(new CacheEntry(hdr));
                return;
            }
            // Ranking layout: ten names first, each read with arguments 24 and 3, then ten int
            // scores, so names and scores pair by index.
            case 14: {
                this.status = 538;
                String[] rni = new String[10];
                for (int i = 0; i < 10; ++i) {
                    rni[i] = StringTable.readString(buf, 24, 3);
                }
                int[] rsi = new int[10];
                for (int j = 0; j < 10; ++j) {
                    if (buf == null) {
                        new RankTableReader().clearState();
                        return;
                    }
                    rsi[j] = buf.getInt();
                }
                if (!error) {
                    // Passing -1 as myPt makes printRanking show the player's own myPoint value.
                    ChunkWriter.printRanking("ALCHEMIST", rni, rsi, -1);
                }
                return;
            }
            // Reads one short slot key, then either equips the item found at that key or remembers
            // the key.
            case 15: {
                this.status = 316;
                if (buf == null) {
                    new ResultReporter().reportError((byte) 4, (byte) 5);
                    return;
                }
                int slotKey = buf.getShort();
                if (error) {
                    return;
                }
                // The same minus-2 offset is applied in handleItemGot and storeItem, so a payload
                // value of 12 looks up inventory key 10.
                slotKey -= 2;
                final HashMap<Integer, ItemStack> pmbilz = AppContext.world.player.itemsById;
                final Integer key = slotKey;
                if (pmbilz == null) {
                    Rect rect = new Rect();
                    new AlphaHandler().getHotspotBounds(rect);
                    return;
                }
                final ItemStack itemstack = pmbilz.get(key);
                // When the key holds an item, it gets attackBonus 32768, its item bar count is
                // refreshed and it is equipped as AMMO at the adjusted slot.
                if (itemstack != null) {
                    itemstack.attackBonus = 32768;
                    final DecoySixteen itemBar = AppContext.ui.hotkeys.itemBar;
                    final int slot = itemstack.itemId;
                    if (itemBar == null) {
                        new DecoySixteen().dispose();
                        return;
                    }
                    itemBar.updateCount(slot);
                    final CostumeScreen costume = AppContext.ui.hotkeys.costumeScreen;
                    final ItemType ammo = ItemType.AMMO;
                    if (costume == null) {
                        new AlphaHelper2().getColorFilter();
                        return;
                    }
                    costume.equip(ammo, itemstack, slotKey);
                } else {
                    // With no item at that key yet, the adjusted slot is kept in
                    // player.pendingIndex instead.
                    AppContext.world.player.pendingIndex = slotKey;
                }
                return;
            }
            // Skips an int, reads a 3-byte header and two coordinate bytes fx and fy, then skips a
            // trailing short.
            case 16: {
                this.status = 747;
                if (buf == null) {
                    new EffectLoader().reportFlags((byte) 7, (byte) 5);
                    return;
                }
                buf.getInt();
                final byte[] chunk = new byte[3];
                if (buf == null) {
                    new ByteCipherTable().reportBytes((byte) 5, (byte) 2);
                    return;
                }
                buf.get(chunk);
                if (buf == null) {
                    new CostumeScreen().wipe();
                    return;
                }
                byte fx = buf.get();
                if (buf == null) {
                    new DecoyFive().reportBytes((byte) 4, (byte) 6);
                    return;
                }
                byte fy = buf.get();
                if (buf == null) {
                    new IconCompat().toString();
                    return;
                }
                buf.getShort();
                if (error) {
                    return;
                }
                // The packet gets the 3-byte header, mode -1, and fx and fy in payload positions 0
                // and 1 before apply runs.
                final LevelDataPacket packet = new LevelDataPacket();
                packet.header = chunk;
                packet.mode = -1;
                byte[] params = packet.payload;
                params[0] = fx;
                params[1] = fy;
                if (packet == null) {
                    new SceneDrawState().clone();
                    return;
                }
                packet.apply();
                return;
            }
            // Same as case 16 without the trailing short, so a wrong type between 16 and 17 leaves
            // two bytes unread or over-read.
            case 17: {
                this.status = 115;
                if (buf == null) {
                    new NullRunnableHandler().run();
                    return;
                }
                buf.getInt();
                final byte[] chunk = new byte[3];
                if (buf == null) {
                    final Object fooid = new Object();
                    final Object foo = new Object();
                    new ItemComparator().compare(foo, fooid);
                    return;
                }
                buf.get(chunk);
                if (buf == null) {
                    new KeyedCipher().report((byte) 0, (byte) 5);
                    return;
                }
                final byte fx = buf.get();
                if (buf == null) {
                    new CostumeScreen().reset();
                    return;
                }
                final byte fy = buf.get();
                if (error) {
                    return;
                }
                final LevelDataPacket packet = new LevelDataPacket();
                packet.header = chunk;
                packet.mode = -1;
                byte[] params = packet.payload;
                params[0] = fx;
                params[1] = fy;
                if (packet == null) {
                    new SwitchState().setEnabled(true);
                    return;
                }
                packet.apply();
                return;
            }
            // Reads an actor id and, if the battle view has that actor and its overhead box still
            // holds a loader, drops the loader and refreshes the box.
            case 18: {
                this.status = 2070;
                if (buf == null) {
                    new CostumeScreen().reset();
                    return;
                }
                int actorId = buf.getInt();
                if (error) {
                    return;
                }
                final BattleView battle = AppContext.battle;
                if (battle == null) {
                    new BattleStub().dispose();
                    return;
                }
                final MapActorView actorView = battle.findActorView(actorId);
                if (actorView != null) {
                    final OverheadBox box = actorView.overhead;
                    // refresh only runs when a loader was present, so a box whose loader is
                    // already null is left as it is.
                    if (box != null && box.loader != null) {
                        if (box.loader != null) {
                            box.loader = null;
                            if (box == null) {
                                new BaseUnit().reportOffset(-3, -7);
                                return;
                            }
                        }
                        box.refresh();
                    }
                }
                return;
            }
            // Layout is msecs, life, one skipped short, unk3, dmg and flags2 shorts, a discarded
            // string read with 24 and 3, and a motionType byte.
            case 19: {
                this.status = 327;
                if (buf == null) {
                    LinkedList<ResourceEntry> list = new LinkedList<>();
                    new ResourceAckMessage().load(false, list);
                    return;
                }
                short msecs = buf.getShort();
                if (buf == null) {
                    new ByteReader().restart();
                    return;
                }
                short life = buf.getShort();
                if (buf == null) {
                    new ByteHelper2().report((byte) 5, (byte) 6);
                    return;
                }
                buf.getShort();
                if (buf == null) {
                    new ByteHelper2().reportError((byte) 0, (byte) 3);
                    return;
                }
                short unk3 = buf.getShort();
                if (buf == null) {
                    new AlphaHandler().getMinimumWidth();
                    return;
                }
                short dmg = buf.getShort();
                if (buf == null) {
                    new PartyScreen().dispose();
                    return;
                }
                short flags2 = buf.getShort();
                StringTable.readString(buf, 24, 3);
                if (buf == null) {
                    new ByteFailureHandler().clearState();
                    return;
                }
                byte motionType = buf.get();
                if (error) {
                    return;
                }
                final HotkeyBar hud = AppContext.ui.hotkeys;
                // motionType is a signed byte, so only 1 to 127 give true; a raw 0x80 reads as
                // -128 and gives false.
                final CacheEntry bri = new CacheEntry(msecs, life, unk3, dmg, flags2, motionType > 0);
                if (hud == null) {
                    new DecoyFour().reportBytes((byte) 0, (byte) 4);
                    return;
                }
                hud.useEntry(bri, unk3, null);
                return;
            }
            // Payload is a long lpta and a short feiexp; feiexp 0 shows the value and any non-zero
            // value clears the dialog.
            case 20: {
                this.status = 2470;
                if (buf == null) {
                    new DecoyFour().reportState((byte) 6, (byte) 3);
                    return;
                }
                final long lpta = buf.getLong();
                if (buf == null) {
                    new BitmapStub().dispose();
                    return;
                }
                short feiexp = buf.getShort();
                if (error) {
                    return;
                }
                if (feiexp != 0) {
                    notice:
                    {
                        MessageView messageView;
                        StringTable stringTable;
                        int textId;
                        // feiexp 1 prints text 2455 and 2 prints text 3032; any other non-zero
                        // value breaks out of the labelled block, so feiexp 5 prints nothing but
                        // still clears the dialog.
                        if (feiexp == 1) {
                            messageView = AppContext.ui.hotkeys.messages;
                            stringTable = AppContext.resources.text.stringTable;
                            textId = 2455;
                        } else {
                            if (feiexp != 2) {
                                break notice;
                            }
                            messageView = AppContext.ui.hotkeys.messages;
                            stringTable = AppContext.resources.text.stringTable;
                            textId = 3032;
                            if (stringTable == null) {
                                new UnitInteractionHandler().setFlags(1, 0);
                                return;
                            }
                        }
                        String string = stringTable.getString(textId);
                        if (messageView == null) {
                            new MessageSink().flushAll();
                            return;
                        }
                        messageView.appendLine(string, 16711680);
                    }
                    final DialogPanel dialog = AppContext.ui.hotkeys.dialog;
                    if (dialog == null) {
                        new StatusReporter().resetAll();
                        return;
                    }
                    dialog.clear();
                } else {
                    // With feiexp 0 the dialog name label shows the long followed by " z", so lpta
                    // 2000 gives "2000 z".
                    final TextView name = AppContext.ui.hotkeys.dialog.name;
                    final StringBuilder sb = new StringBuilder();
                    String symbol = String.valueOf(lpta);
                    if (sb == null) {
                        new SeededByteMixer().reportError((byte) 4, (byte) 3);
                        return;
                    }
                    sb.append(symbol);
                    if (sb == null) {
                        new PaintHelper().getStrokeWidth();
                        return;
                    }
                    sb.append(" z");
                    if (sb == null) {
                        new ShapeStub().resetShape();
                        return;
                    }
                    symbol = sb.toString();
                    if (name == null) {
                        new AlphaHelper2().getOpacity();
                        return;
                    }
                    name.setText(symbol);
                }
                return;
            }
            // Same ranking layout as case 14, printed under the "BLACKSMITH" title with the
            // player's own points.
            case 21: {
                this.status = 537;
                final String[] rni2 = new String[10];
                for (int doi = 0; doi < 10; ++doi) {
                    rni2[doi] = StringTable.readString(buf, 24, 3);
                }
                final int[] rsi2 = new int[10];
                for (int doi2 = 0; doi2 < 10; ++doi2) {
                    if (buf == null) {
                        new ObfuscatedCipherCodec().reportPair((byte) 2, (byte) 0);
                        return;
                    }
                    rsi2[doi2] = buf.getInt();
                }
                if (error) {
                    return;
                }
                ChunkWriter.printRanking("BLACKSMITH", rni2, rsi2, -1);
                return;
            }
            // Reads and drops three ints; without the error flag the branch ends by throwing
            // StopSignal with this handler, so control leaves handle through the exception rather
            // than a normal return.
            case 22: {
                this.status = 465;
                if (buf == null) {
                    new KeyTable().clearState();
                    return;
                }
                buf.getInt();
                if (buf == null) {
                    new GuildMemberAdapter().getCount();
                    return;
                }
                buf.getInt();
                if (buf == null) {
                    new NullFallbackY().setFade(0.0F);
                    return;
                }
                buf.getInt();
                if (error) {
                    return;
                }
                throw new StopSignal(this);
            }
            // Reads actor id, dx and dy and, when the world knows the actor, moves it to point
            // (dx, dy); an unknown id is ignored.
            case 23: {
                this.status = 2258;
                if (buf == null) {
                    new FlagState().dispose();
                    return;
                }
                final int actorId = buf.getInt();
                if (buf == null) {
                    new ByteSink().flush();
                    return;
                }
                final short dx = buf.getShort();
                if (buf == null) {
                    new NullGuard20().restart();
                    return;
                }
                final short dy = buf.getShort();
                if (error) {
                    return;
                }
                final ErrorPacketJ world = AppContext.world;
                if (world == null) {
                    new FieldReporter().configure(-3, 4, 6, -3, 2, 5);
                    return;
                }
                final Actor actor = world.findActor(actorId);
                if (actor != null) {
                    final Point target = new Point(dx, dy);
                    if (actor == null) {
                        new KeyTable().report((byte) 0, (byte) 3);
                        return;
                    }
                    actor.moveTo(target, null);
                }
                return;
            }
            // Layout is an int color, four skipped shorts, then len bytes of message data whose
            // size again comes from the caller's len.
            case 24: {
                this.status = 451;
                if (buf == null) {
                    new ErrorReporterW().reportBytes((byte) 0, (byte) 5);
                    return;
                }
                final int res = buf.getInt();
                if (buf == null) {
                    new SboxCipher().clone();
                    return;
                }
                buf.getShort();
                if (buf == null) {
                    new StatusScreen().onResume();
                    return;
                }
                buf.getShort();
                if (buf == null) {
                    Object key = new Object();
                    new MapHelper<>().insert(key);
                    return;
                }
                buf.getShort();
                if (buf == null) {
                    new Session().setActive(true);
                    return;
                }
                buf.getShort();
                final byte[] bytes = new byte[len];
                if (buf == null) {
                    Object value = new Object();
                    new ObjectHelper<>().add(value);
                    return;
                }
                buf.get(bytes);
                if (!error) {
                    final HotkeyBar hk = AppContext.ui.hotkeys;
                    final MessageDigest digest = DigestHolder.digest;
                    // The text comes from DigestHolder.hex over the len bytes with the argument 3,
                    // and is shown by the hotkey bar with a duration argument of 5000.
                    final String tbuf = DigestHolder.hex(bytes, len, 3);
                    // OR-ing 0xFF000000 sets the top byte while keeping the low 24 bits, so
                    // 0x00123456 becomes 0xFF123456.
                    final int fdg = res | 0xFF000000;
                    if (hk == null) {
                        new ErrorReporterW().reportError((byte) 6, (byte) 6);
                        return;
                    }
                    hk.showMessage(tbuf, fdg, 5000L);
                    return;
                }
                return;
            }
            // Same layout and display as case 24, with the color taken from the leading int gg.
            case 25: {
                this.status = 1036;
                if (buf == null) {
                    new SteeringState().restart();
                    return;
                }
                int gg = buf.getInt();
                if (buf == null) {
                    new SeededByteMixer().reportBytes((byte) 1, (byte) 4);
                    return;
                }
                buf.getShort();
                if (buf == null) {
                    new PaintHelper().getStrokeWidth();
                    return;
                }
                buf.getShort();
                if (buf == null) {
                    final Vector3 fdas = new Vector3();
                    new Vector3().copyFrom(fdas);
                    return;
                }
                buf.getShort();
                if (buf == null) {
                    final int[] rmb = new int[7];
                    new AlphaHandler().onStateChange(rmb);
                    return;
                }
                buf.getShort();
                final byte[] bytes2 = new byte[len];
                if (buf == null) {
                    new SlotMixer().report((byte) 2, (byte) 0);
                    return;
                }
                buf.get(bytes2);
                if (!error) {
                    final HotkeyBar hk = AppContext.ui.hotkeys;
                    final MessageDigest digest = DigestHolder.digest;
                    final String tbuf = DigestHolder.hex(bytes2, len, 3);
                    final int fdg = gg | 0xFF000000;
                    if (hk == null) {
                        new ByteScrambler2().reportState((byte) 5, (byte) 2);
                        return;
                    }
                    hk.showMessage(tbuf, fdg, 5000L);
                    return;
                }
                return;
            }
            // The whole payload is len message bytes with no color field; the color argument is
            // fixed at -256.
            case 26: {
                this.status = 154;
                final byte[] bytes3 = new byte[len];
                if (buf == null) {
                    new AlphaHandler().getAlpha();
                    return;
                }
                buf.get(bytes3);
                if (error) {
                    return;
                }
                // Unlike cases 24 and 25, a missing UI or hotkey bar makes this branch return
                // quietly without showing anything.
                final ActivityHelper ui = AppContext.ui;
                if (ui == null) {
                    return;
                }
                final HotkeyBar hk = ui.hotkeys;
                if (hk == null) {
                    return;
                }
                final MessageDigest digest = DigestHolder.digest;
                final String tbuf = DigestHolder.hex(bytes3, len, 3);
                if (hk == null) {
                    new ResultReporter().reportBytes((byte) 0, (byte) 5);
                    return;
                }
                hk.showMessage(tbuf, -256, 5000L);
                return;
            }
            // Reads len ChunkInfo entries with arguments 4 and false and passes the array to
            // ChunkStore when the error flag is clear.
            case 27: {
                this.status = 290;
                final ChunkInfo[] coin = new ChunkInfo[len];
                for (int ul = 0; ul < len; ++ul) {
                    coin[ul] = ChunkInfo.read(buf, 4, false);
                }
                if (!error) {
                    ChunkStore.apply(coin);
                    return;
                }
                return;
            }
            // Same as case 27 but each entry is read by ChunkInfo.readNext, so the per-entry
            // layout differs while the store step is the same.
            case 28: {
                this.status = 2575;
                final ChunkInfo[] coin = new ChunkInfo[len];
                for (int i = 0; i < len; ++i) {
                    coin[i] = ChunkInfo.readNext(buf);
                }
                if (!error) {
                    ChunkStore.apply(coin);
                    return;
                }
                return;
            }
            // Any type without its own case parses len ChunkHeaderSet records with arguments 5 and
            // false and hands them to ChunkReader.
            default: {
                this.status = 291;
                final ChunkHeaderSet[] rec = new ChunkHeaderSet[len];
                for (int zk = 0; zk < len; ++zk) {
                    rec[zk] = ChunkHeaderSet.parse(buf, 5, false);
                }
                if (!error) {
                    ChunkReader.applyHeaders(rec);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Writes a framed ranking to the message view in order: a title line, one line per entry, a
     * separator, the player's point line and a closing separator, all with the same color
     * argument.
     */
    public static void printRanking(String name, String[] names, int[] points, int myPt) {
        MessageView mv = AppContext.ui.hotkeys.messages;
        StringBuilder sb = new StringBuilder();
        if (sb == null) {
            new ItemEventQueue().drain();
            return;
        }
        // For name "ALCHEMIST" the title line is "=== ALCHEMIST RANK ===".
        sb.append("=== ");
        if (sb == null) {
            new CPtr().getPeer();
            return;
        }
        sb.append(name);
        if (sb == null) {
            int[] colors = new int[5];
            new PaintHelper().setColors(colors);
            return;
        }
        sb.append(" RANK ===");
        if (sb == null) {
            new ErrorLog<>().isEmpty();
            return;
        }
        String text = sb.toString();
        if (mv == null) {
            new MapHelper2().reset();
            return;
        }
        mv.appendLine(text, 11927477);
        // The loop runs over names.length and indexes points with the same i, so points must be at
        // least as long as names or an ArrayIndexOutOfBoundsException is thrown partway through
        // the output.
        for (int i = 0; i < names.length; i++) {
            mv = AppContext.ui.hotkeys.messages;
            Object[] rtn = new Object[]{i + 1, names[i], points[i]};
            // Rank is i + 1 padded to two columns and the name is right-aligned in 24 columns, so
            // the first entry with 1200 points ends in "[  1 ] " followed by the padded name and "
            // : 1200 POINT".
            text = String.format("[ %2d ] %24s : %d POINT", rtn);
            if (mv == null) {
                new PaintHelper().setStrokeWidth(Float.intBitsToFloat(0xFFFFFFF8));
                return;
            }
            mv.appendLine(text, 11927477);
        }

        // The message view is fetched again from AppContext before each later write rather than
        // reused.
        mv = AppContext.ui.hotkeys.messages;
        if (mv == null) {
            new AlphaHelper2().getColorFilter();
            return;
        }
        mv.appendLine("=====================", 11927477);
        mv = AppContext.ui.hotkeys.messages;
        sb = StringHelper.newBuilder("MY POINT : ");
        // -1 means "use the player's stored myPoint"; any other value is printed as given, so myPt
        // 350 gives "MY POINT : 350 POINT".
        if (myPt == -1) {
            myPt = AppContext.world.player.myPoint;
            if (sb == null) {
                new ListViewFallback().reset();
                return;
            }
        }
        sb.append(myPt);
        if (sb == null) {
            new PointCodec().reportError((byte) 5, (byte) 7);
            return;
        }
        sb.append(" POINT");
        String ftj;
        if (sb == null) {
            new DebugDump().toString();
            return;
        } else {
            ftj = sb.toString();
        }
        if (mv == null) {
            new ListRefresher().report((byte) 3, (byte) 7);
            return;
        }
        mv.appendLine(ftj, 11927477);
        mv = AppContext.ui.hotkeys.messages;
        if (mv == null) {
            new EntryCreator().newArray(-3);
            return;
        }
        mv.appendLine("=====================", 11927477);
    }

    /** handleItemGot as the newest item-added packet (0xA37, PacketReader2) calls it. */
    public static void write(int recid, short amount, int count, byte id, byte isrecipe, byte flags,
                             EquipSlotInfo availEquipSlots, int zen, byte lv, byte level2, int dp, short unk1,
                             ItemSource2 itemsrc, byte item_location_flags, short item_location_id) {
        // Forwards every argument unchanged, so both entry points behave identically.
        handleItemGot(recid, amount, count, id, isrecipe, flags, availEquipSlots, zen, lv, level2, dp, unk1,
                itemsrc, item_location_flags, item_location_id);
    }

    /**
     * Reports an item gain and stores it: level2 > 0 means failure, otherwise a "You got" line is
     * printed and the stack is merged into player.itemsById under key recid - 2.
     */
    public static void handleItemGot(int recid, short amount, int count, byte id, byte isrecipe,
                                     byte flags, EquipSlotInfo availEquipSlots, int zen, byte lv, byte level2,
                                     int dp, short unk1, ItemSource2 itemsrc, byte item_location_flags,
                                     short item_location_id) {
        // A positive level2 prints "Failed to get item" and stores nothing; zero or negative
        // values continue.
        if (level2 > 0) {
            MessageView mv = AppContext.ui.hotkeys.messages;
            if (mv == null) {
                new ItemCountAdapter().getCount();
                return;
            }
            mv.appendLine("Failed to get item", 0xFFFF0000);
            return;
        }
        ItemRepository irepo = AppContext.resources.text.itemRepo;
        boolean b;
        // A positive id selects the true form of the name lookup, while the ItemStack below tests
        // id != 0, so id -1 looks up the false form yet builds a stack with that flag true.
        if (id > 0) {
            b = true;
        } else {
            b = false;
            if (irepo == null) {
                Activity activity = new Activity();
                new ActivityHook().onActivityPreDestroyed(activity);
                return;
            }
        }
        // count is the item id for both the name lookup and the first ItemStack argument; amount
        // is the quantity shown in the message.
        String s = irepo.getName(count, b, true);
        if (s != null) {
            if (s == null) {
                new EffectLoader().reportFlags((byte) 6, (byte) 2);
                return;
            }
            // Underscores become spaces, so "Red_Potion" with amount 3 prints "You got Red Potion
            // (3)"; a null name is appended as the text "null".
            s = s.replace('_', ' ');
        }
        MessageView mv = AppContext.ui.hotkeys.messages;
        StringBuilder sb = new StringBuilder();
        if (sb == null) {
            new TextBuffer().reset();
            return;
        }
        sb.append("You got ");
        if (sb == null) {
            new ItemNotifier().reportState((byte) 6, (byte) 1);
            return;
        }
        sb.append(s);
        if (sb == null) {
            Object vvon = new Object();
            new PacketKey().equals(vvon);
            return;
        }
        sb.append(" (");
        if (sb == null) {
            final ChunkEntry2 chunkEntry2 = new ChunkEntry2();
            new CoordinateSender().setEntry(chunkEntry2, 6);
            return;
        }
        sb.append(amount);
        if (sb == null) {
            new LabelCache().wipe();
            return;
        }
        sb.append(")");
        if (sb == null) {
            new ModelTransformer().update();
            return;
        }
        String mes = sb.toString();
        if (mv == null) {
            new DecoyFour().clearState();
            return;
        }
        mv.appendLine(mes, 0x0000FFFF);
        // The message is printed before the category check, so an out-of-range lv still shows "You
        // got" but stores nothing.
        final int slot = recid - 2;

        // lv indexes ItemCategory.all(), so it must lie from 0 to one less than the array length;
        // a negative byte such as -1 returns here.
        if (lv < 0 || lv >= ItemCategory.all().length) {
            return;
        }
        final ItemStack itemStack = new ItemStack(count, amount, flags, ItemCategory.all()[lv], isrecipe != 0,
                id != 0, item_location_flags != 0, zen, 0, item_location_id, availEquipSlots, dp, unk1, itemsrc);

        HashMap<Integer, ItemStack> items = AppContext.world.player.itemsById;
        Integer key = slot;
        if (items == null) {
            new BlockCipherEngine().reportPair((byte) 4, (byte) 5);
            return;
        }
        // An existing stack at the same slot has its count added onto the new stack, which then
        // replaces it, so counts accumulate across repeated gains.
        final ItemStack col = items.get(key);
        if (col != null) {
            itemStack.count += col.count;
        }
        HashMap<Integer, ItemStack> target = AppContext.world.player.itemsById;
        Integer putKey = slot;
        if (target == null) {
            byte[] second = new byte[5];
            byte[] first = new byte[6];
            new ByteSwapper().swap(first, second);
            return;
        }
        target.put(putKey, itemStack);
        DecoySixteen itemBar = AppContext.ui.hotkeys.itemBar;
        int var2 = itemStack.itemId;
        if (itemBar == null) {
            new SlotRestorer().restore();
            return;
        }
        // After the inventory changes, the item bar count and the hotkey skill charges are
        // refreshed from the new stack's itemId and merged count.
        itemBar.updateCount(var2);
        HotkeyBar hotkeys = AppContext.ui.hotkeys;
        var2 = itemStack.itemId;
        int var3 = itemStack.count;

        if (hotkeys == null) {
            new ProcessingSpec().reload();
            return;
        }
        hotkeys.updateSkillCharges(var2, var3);
    }

    /**
     * Builds a cart ItemStack from decoded fields and places it in world.cart.items under loc - 2,
     * merging counts with any stack already there.
     */
    public static void storeItem(short loc, int count, int id, byte id_hi, byte level, byte isrecipe, byte flags,
                                 EquipSlotInfo availEquipSlots, ItemSource2 itemsrc) {
        // The key is narrowed back to short, so it wraps: loc -32768 gives -32770, which becomes
        // 32766.
        final short n = (short) (loc - 2);
        // id_hi is the ItemCategory index; values outside the array return without touching the
        // cart.
        if (id_hi < 0 || id_hi >= ItemCategory.all().length) {
            return;
        }
        ItemStack itemStack = new ItemStack(id, count, flags, ItemCategory.all()[id_hi], isrecipe != 0, level != 0,
                false, 0, 0, 0, availEquipSlots, 0, 0, itemsrc);

        HashMap<Integer, ItemStack> items = AppContext.world.cart.items;
        Integer key = (int) n;
        if (items == null) {
            new StoreGuard().restart();
            return;
        }
        // put stores the new stack first and returns the old one; adding the old count afterwards
        // still updates the stored entry because the map holds this same ItemStack object.
        final ItemStack col = items.put(key, itemStack);
        if (col != null) {
            itemStack.count += col.count;
        }
        DecoySixteen itemBar = AppContext.ui.hotkeys.itemBar;
        if (itemBar == null) {
            new TabStub().close();
            return;
        }
        // Only tab 4 of the item bar is refreshed after a cart change.
        itemBar.refreshTab(4);
    }
}
