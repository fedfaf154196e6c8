/*
 * Decodes one server message from a ByteBuffer, choosing the wire layout by the `type` fixed at
 * construction, and applies the decoded fields to client state held in static GameContext fields:
 * the battle view and its actor views, unit and cart data, HUD panels and the message log. Each
 * switch branch first stores a handler id and then reads its fields in wire order, so the buffer
 * position moves past the whole message. Branches that change anything do so only when `bl` is
 * false. Two static helpers are shared between branches: applyCell pushes a unit status update and
 * re-marks its map view, and showValue formats a table string with a number into the message log.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.drawable.IconCompat;
import androidx.emoji2.text.EmojiCompatInitializer;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

/**
 * The only state is the constructor's type code; handlerId, set at the start of every branch, is
 * inherited from PacketBase.
 */
public class PacketHandler5
extends PacketBase {
    /**
     * Selects the switch branch in handle. Codes 0 through 28 each have their own case, and any
     * other value falls through to the default branch.
     */
    public final int type;

    public PacketHandler5(int n) {
        this.type = n;
    }

    /**
     * `n` is a caller-supplied length: case 27 and case 12 read a string of that length, and case
     * 17 reads a message of n bytes. When `bl` is true, each branch still reads its fields, which
     * keeps the buffer position in step, but returns before touching any game or UI state.
     */
    @Override
    public void handle(ByteBuffer byteBuffer, int n, boolean bl, int n2) {
        // Cases are listed from 28 down to 0 with the default first, but the order has no effect
        // because no branch falls through into another.
        switch (this.type) {
            default: {
                // Layout here is a discarded int, a long value, and two shorts, 16 bytes in all.
                // The shorts select the string and the colour in showValue.
                this.handlerId = 2764;
                if (byteBuffer == null) {
                    new PartyListAdapter().getItem(3);
                    return;
                }
                byteBuffer.getInt();
                if (byteBuffer == null) {
                    new GatMap().indexOf(-4, -2);
                    return;
                }
                // The 8-byte value is kept as a long and formatted directly. Case 28 reads a
                // 4-byte int at this position instead.
                long l = byteBuffer.getLong();
                if (byteBuffer == null) {
                    new BlockCipherEngine().blend((byte)2, (byte)4);
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new ActivityHelper().fade(Float.intBitsToFloat((int)-8));
                    return;
                }
                short s2 = byteBuffer.getShort();
                if (bl) return;
                // The shorts are passed in read order. The first one picks the string table entry
                // and the second one picks the colour.
                PacketHandler5.showValue(l, s, s2);
                return;
            }
            case 28: {
                // This layout matches the default branch except that the value is a 4-byte int, so
                // the message is 12 bytes. The int is widened to long when passed to showValue.
                this.handlerId = 2038;
                if (byteBuffer == null) {
                    new MessageView().scrollToEnd();
                    return;
                }
                byteBuffer.getInt();
                if (byteBuffer == null) {
                    new WeightedPath().cost();
                    return;
                }
                // A negative int stays negative after widening, so showValue formats it with its
                // sign.
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new KeyTableCipher().mixFirst((byte)0, (byte)4);
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new ErrorReporterW().mix((byte)6, (byte)7);
                    return;
                }
                short s2 = byteBuffer.getShort();
                if (bl) return;
                PacketHandler5.showValue(n3, s, s2);
                return;
            }
            case 27: {
                // The layout is an actor id, a second int, two shorts, one byte, and then a string
                // whose length is the caller's n. Together these attach a progress label to that
                // actor's overhead box.
                this.handlerId = 215;
                if (byteBuffer == null) {
                    new FieldReporter().toString();
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    byte[] byArray = new byte[4];
                    new EffectTexture().load(byArray);
                    return;
                }
                int n4 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new PaintHelper().setStrokeWidth(3.0E-45f);
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new Actor().spawn();
                    return;
                }
                short s2 = byteBuffer.getShort();
                if (byteBuffer == null) {
                    Activity activity = new Activity();
                    new ActivityHook().onActivityPaused(activity);
                    return;
                }
                byte by = byteBuffer.get();
                // This string is read even when bl is true, so the buffer moves past it in either
                // case.
                String string = StringTable.readString(byteBuffer, n, 3);
                if (bl) return;
                BattleView battleView = GameContext.battle;
                if (battleView == null) {
                    new MapHelper<>().resize(-3);
                    return;
                }
                // If the actor has no view in the current battle, the branch returns without
                // error.
                MapActorView mapActorView = battleView.findActor(n3);
                if (mapActorView == null) return;
                // The byte is reduced to two kinds. The value 1 gives kind 1, and any other value,
                // such as 0 or 5, gives kind 2.
                int n5 = by == 1 ? 1 : 2;
                // The overhead box is created on first use. This lets an actor that never showed
                // an overhead element still receive the label.
                if (mapActorView.overhead == null) {
                    mapActorView.overhead = new OverheadBox(mapActorView);
                }
                OverheadBox overheadBox = mapActorView.overhead;
                Objects.requireNonNull(overheadBox);
                // Any earlier progress label on this box is replaced, not stacked. refresh then
                // redraws the box with the new entry.
                overheadBox.progressLabel = new ProgressLabelEntry(string, n4, n5, s, s2);
                if (overheadBox == null) {
                    Bundle bundle = new Bundle();
                    new ScreenFragment().onActivityCreated(bundle);
                    return;
                }
                overheadBox.refresh();
                return;
            }
            case 26: {
                // This branch reads an int, a field skipped through StringTable.skip, and a short,
                // all of which it discards.
                this.handlerId = 463;
                if (byteBuffer == null) {
                    Object object = new Object();
                    new MapHelper<>().containsKey(object);
                    return;
                }
                byteBuffer.getInt();
                // StringTable.skip moves the position without returning a value. That keeps the
                // following getShort aligned with the wire layout.
                StringTable.skip(byteBuffer, 5);
                if (byteBuffer == null) {
                    new ByteCipher().shuffle((byte)3, (byte)3);
                    return;
                }
                byteBuffer.getShort();
                if (bl) return;
                // Unless suppressed, this branch stops normal processing by throwing StopSignal
                // with this handler attached. What happens next is up to the code that catches it.
                throw new StopSignal(this);
            }
            case 25: {
                // Two shorts are passed to EffectSender.play.
                this.handlerId = 175;
                if (byteBuffer == null) {
                    new ByteCipher().shuffle((byte)7, (byte)0);
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new DecoySixteen().layout();
                    return;
                }
                short s2 = byteBuffer.getShort();
                if (bl) return;
                // The first argument is always 0 here. The two shorts from the wire fill the
                // remaining arguments in read order.
                EffectSender.play((short)0, s, s2);
                return;
            }
            case 24: {
                // Layout is a short slot index and an int amount, which is subtracted from the
                // matching cart stack.
                this.handlerId = 293;
                if (byteBuffer == null) {
                    new EffectTexture().bind();
                    return;
                }
                // The short is sign-extended into an int, so wire values above 32767 arrive
                // negative before the offset is applied.
                int n3 = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new ByteMixer2().shuffle((byte)6, (byte)6);
                    return;
                }
                int n4 = byteBuffer.getInt();
                if (bl) return;
                // Wire indices sit 2 above the cart map keys. For example, wire index 5 reads cart
                // key 3. The result is truncated back to a short before it is boxed as the key.
                n3 -= 2;
                short s = (short)n3;
                HashMap<Integer, ItemStack> hashMap = GameContext.actors.cart.items;
                Integer key = (int)s;
                if (hashMap == null) {
                    new BlockCipher().rotate((byte)1, (byte)2);
                    return;
                }
                ItemStack itemStack = hashMap.get(key);
                if (itemStack == null) return;
                // The count is reduced in place. A stack that reaches zero or less is removed: for
                // example, count 3 minus amount 5 gives -2, so the entry is dropped. A negative
                // amount raises the count instead.
                if ((itemStack.count -= n4) <= 0) {
                    HashMap<Integer, ItemStack> hashMap2 = GameContext.actors.cart.items;
                    Integer key2 = (int)s;
                    if (hashMap2 == null) {
                        new ByteHelper().reset();
                        return;
                    }
                    hashMap2.remove(key2);
                }
                DialogPanel decoySixteen = GameContext.ui.hud.panel;
                if (decoySixteen == null) {
                    new CountRecord().release();
                    return;
                }
                // Runs whenever a matching stack existed, whether or not it was removed. 4 is the
                // same display mode case 14 checks before closing the panel.
                decoySixteen.setDisplayMode(4);
                return;
            }
            case 23: {
                // Layout is ints, skipped fields, a short, a byte and a final int, 32 bytes in
                // total. The five kept ints and the trailing values go to AttributeSender.update.
                this.handlerId = 2248;
                if (byteBuffer == null) {
                    new ActivityHelper().fade(Float.intBitsToFloat((int)-8));
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new KeyedCipher().xor((byte)5, (byte)7);
                    return;
                }
                int n4 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new EmojiCompatInitializer()._̢͆̈();
                    return;
                }
                byteBuffer.getInt();
                if (byteBuffer == null) {
                    Object object = new Object();
                    new ObjectHelper<>().wrap(object);
                    return;
                }
                int n5 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new ActivityHelper().onPause();
                    return;
                }
                int n6 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new StringTable().reload();
                    return;
                }
                int n7 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new ObjectHelper<>().toString();
                    return;
                }
                byteBuffer.get();
                if (byteBuffer == null) {
                    Object object = new Object();
                    new NullGuardStub2<>().fetch(-270L, object);
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new CachedResource().prepare(false);
                    return;
                }
                byte by = byteBuffer.get();
                if (byteBuffer == null) {
                    new ByteTableCipher().rotate((byte)3, (byte)4);
                    return;
                }
                int n8 = byteBuffer.getInt();
                if (bl) return;
                // Arguments follow read order. The discarded int and the discarded byte are left
                // out, so the fourth through sixth arguments come from the fourth, fifth and sixth
                // ints on the wire.
                AttributeSender.update(n3, n4, n5, n6, n7, s, by, n8);
                return;
            }
            case 22: {
                // This layout is like case 23's, 27 bytes in all. It has five ints with the third
                // one discarded, then two shorts, a byte and a trailing short.
                this.handlerId = 138;
                if (byteBuffer == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new StateCallbacks().onActivitySaveInstanceState(activity, bundle);
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new NullFallbackZ().xor((byte)5, (byte)5);
                    return;
                }
                int n4 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new Actor().tick(-4148L);
                    return;
                }
                byteBuffer.getInt();
                if (byteBuffer == null) {
                    new CoordinateSender().send(-2, -7, 1, false);
                    return;
                }
                int n5 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new KeyTableCipher().blockSize();
                    return;
                }
                int n6 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new AlphaHandler().getAlpha();
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new NullPetDataGuard().clearCache();
                    return;
                }
                short s2 = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new ByteMixer3().rotate((byte)1, (byte)7);
                    return;
                }
                byte by = byteBuffer.get();
                if (byteBuffer == null) {
                    new ByteMixer().mix((byte)4, (byte)0);
                    return;
                }
                short s3 = byteBuffer.getShort();
                if (bl) return;
                // The same AttributeSender.update is reached as in case 23. Here the two shorts
                // take the places that case 23 fills with ints, and the final short takes the
                // place of its final int.
                AttributeSender.update(n3, n4, n5, n6, s, s2, by, s3);
                return;
            }
            case 21: {
                // A 64-byte name string and a byte control the avatar panel: a non-empty name
                // loads an image, and anything else closes it.
                this.handlerId = 435;
                String string = StringTable.readString(byteBuffer, 64, 1);
                if (byteBuffer == null) {
                    new ByteTableCipher().swap((byte)6, (byte)4);
                    return;
                }
                byte by = byteBuffer.get();
                if (bl) return;
                if (string == null) {
                    new ErrorCollector().invalidate();
                    return;
                }
                // Two conditions close the panel instead of loading: an empty name, or a byte of
                // -1. Both must pass to show an image.
                if (!string.equals("") && by != -1) {
                    NullHotspotReporter nullHotspotReporter = GameContext.ui.hud.avatar;
                    String string2 = nullHotspotReporter.key;
                    loadImage: {
                        // When the stored key already equals the new name, the labelled block is
                        // left early. The reload is skipped but the panel is still updated below.
                        if (string2 != null) {
                            if (string2 == null) {
                                ArrayList<ItemRecord2> arrayList = new ArrayList<>();
                                new ViewPagerScreen().setRecords(arrayList);
                                return;
                            }
                            if (string2.equals(string)) {
                                break loadImage;
                            }
                        }
                        // The key is stored before the load starts. A repeat of the same name that
                        // arrives while the image is still loading is then treated as already
                        // current.
                        nullHotspotReporter.key = string;
                        ImageView imageView = nullHotspotReporter.view;
                        if (imageView == null) {
                            new ByteMixer3().xor((byte)1, (byte)0);
                            return;
                        }
                        // Clearing the bitmap first removes the old image while the new one loads.
                        imageView.setImageBitmap(null);
                        GameExecutor gameExecutor = GameContext.executor;
                        BitmapLoadTask5 bitmapLoadTask5 = new BitmapLoadTask5(nullHotspotReporter, string);
                        if (gameExecutor == null) {
                            new MapActorView().getFrameIndex(-7074L);
                            return;
                        }
                        // Decoding runs as a task on the shared GameExecutor, not inline in this
                        // handler. The image arrives through BitmapLoadTask5, which holds the
                        // panel and the name.
                        gameExecutor.execute(bitmapLoadTask5);
                    }
                    // This update runs after both a fresh load and a skipped one.
                    UiPanel uiPanel = GameContext.ui.hud.avatar;
                    if (uiPanel == null) {
                        Rect rect = new Rect();
                        new AlphaHandler().getPadding(rect);
                        return;
                    }
                    uiPanel.update();
                } else {
                    // An empty name or a byte of -1 closes the avatar panel.
                    UiPanel uiPanel = GameContext.ui.hud.avatar;
                    if (uiPanel == null) {
                        new ByteMixer().rotate((byte)5, (byte)2);
                        return;
                    }
                    uiPanel.close();
                }
                return;
            }
            case 20: {
                // The int is only consumed. Because nothing is applied, this branch has no bl
                // check.
                this.handlerId = 643;
                if (byteBuffer == null) {
                    ListViewFallback listViewFallback = new ListViewFallback();
                    new ListViewFallback().attach(listViewFallback);
                    return;
                }
                byteBuffer.getInt();
                return;
            }
            case 19: {
                // Layout is an int status value followed by a fixed 20-byte block, which
                // DigestHolder.hash turns into a string.
                this.handlerId = 2110;
                if (byteBuffer == null) {
                    new ActionHandler().invalidate();
                    return;
                }
                int n3 = byteBuffer.getInt();
                // The block size is fixed at 20. ByteBuffer.get(byte[]) throws
                // BufferUnderflowException when fewer than 20 bytes remain.
                byte[] byArray = new byte[20];
                if (byteBuffer == null) {
                    new SeededByteMixer().swap((byte)4, (byte)4);
                    return;
                }
                ByteBuffer byteBuffer2 = byteBuffer.get(byArray);
                if (byteBuffer2 == null) {
                    new Vector3().multiply(6.0E-45f);
                    return;
                }
                // The block is converted before the bl check, so the same work happens even when
                // the result is not shown.
                String string = DigestHolder.hash(byArray, 3);
                if (bl) return;
                MessagePacketHandler2.showStatus(n3, string);
                return;
            }
            case 18: {
                // Two ints are consumed, then StopSignal is thrown unless bl is set, the same
                // ending as case 26.
                this.handlerId = 466;
                if (byteBuffer == null) {
                    new AlphaHandler().onLevelChange(6);
                    return;
                }
                byteBuffer.getInt();
                if (byteBuffer == null) {
                    new DataCipher().blend((byte)6, (byte)5);
                    return;
                }
                byteBuffer.getInt();
                if (bl) return;
                throw new StopSignal(this);
            }
            case 17: {
                // Layout is an actor id, four colour bytes, and a message of n bytes. The message
                // goes to the chat log and, for actors other than the selected unit, into an
                // overhead bubble.
                this.handlerId = 705;
                if (byteBuffer == null) {
                    new ByteMixCipher().mix((byte)4, (byte)4);
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new KeyTableCipher().mixFirst((byte)6, (byte)0);
                    return;
                }
                byte by = byteBuffer.get();
                if (byteBuffer == null) {
                    new PhotoPacket().blend((byte)5, (byte)0);
                    return;
                }
                byte by2 = byteBuffer.get();
                if (byteBuffer == null) {
                    byte[] byArray = new byte[2];
                    new RarVm().copyInto(1, byArray, 0, -3);
                    return;
                }
                byte by3 = byteBuffer.get();
                if (byteBuffer == null) {
                    new ComponentActivity().onBackPressed();
                    return;
                }
                byte by4 = byteBuffer.get();
                // The message length comes from the caller's n rather than from the buffer. n must
                // not exceed the remaining bytes, or the bulk get throws.
                byte[] byArray = new byte[n];
                if (byteBuffer == null) {
                    new ViewPagerScreen().onHide();
                    return;
                }
                byteBuffer.get(byArray);
                if (bl) return;
                MessageDigest messageDigest = DigestHolder.digest;
                String string = DigestHolder.decodeString(byArray, n, 3);
                // The four bytes are combined into one int by StringTable.packColor, and that int
                // then yields two colour values below.
                int n4 = StringTable.packColor(by, by2, by3, by4);
                MessageView messageView = GameContext.ui.hud.messages;
                // The log colour keeps only the low 24 bits. For example, a packed value
                // 0x12FF8800 becomes 0xFF8800.
                int n5 = 0xffffff & n4;
                if (messageView == null) {
                    new ObjectHelper<>().toString();
                    return;
                }
                messageView.add(string, n5);
                BattleView battleView = GameContext.battle;
                if (battleView == null) {
                    new ModelTransformer().onPrepare();
                    return;
                }
                MapActorView mapActorView = battleView.findActor(n3);
                // The currently selected unit gets the message only in the log, with no overhead
                // bubble.
                if (mapActorView != null && mapActorView != GameContext.battle.selectedUnit) {
                    // For the overhead copy, the top byte is forced to 0xFF. For example,
                    // 0x12FF8800 becomes 0xFFFF8800, so the bubble colour is fully opaque whatever
                    // alpha the packed value had.
                    int n6 = n4 | 0xff000000;
                    if (mapActorView == null) {
                        new StateDump().snapshot();
                        return;
                    }
                    mapActorView.setOverhead(string, n6, 5000L);
                }
                return;
            }
            case 16: {
                // A single int is passed to GameContext.setMapId.
                this.handlerId = 161;
                if (byteBuffer == null) {
                    new ObfuscatedCipherCodec().rotate((byte)4, (byte)6);
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (bl) return;
                GameContext gameContext = GameContext.instance;
                if (gameContext == null) {
                    new ByteScrambler().reset();
                    return;
                }
                // This call is skipped when no GameContext instance exists.
                gameContext.setMapId(n3);
                return;
            }
            case 15: {
                // Takes one int id. It clears the progress label whose slot equals this id, then
                // drops the pending entry with the same id and closes the dialog.
                this.handlerId = 216;
                if (byteBuffer == null) {
                    new ScrambleCipher().mix((byte)5, (byte)3);
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (bl) return;
                HashMap<Integer, Actor> hashMap = GameContext.world.actors;
                if (hashMap == null) {
                    new CharacterStatsPacket().typeCode();
                    return;
                }
                // Only the first actor whose label slot matches is handled, because the loop
                // breaks after it.
                for (Actor actor : hashMap.values()) {
                    if (actor == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks2().onActivityStarted(activity);
                        return;
                    }
                    MapActorView mapActorView = actor.getComponent(MapActorView.class);
                    if (mapActorView == null) continue;
                    OverheadBox overheadBox = mapActorView.overhead;
                    ProgressLabelEntry progressLabelEntry;
                    int n4;
                    // An actor with no overhead box or no progress label counts as slot -1. An id
                    // of -1 therefore matches the first such actor.
                    if (overheadBox != null && (progressLabelEntry = overheadBox.progressLabel) != null) {
                        n4 = progressLabelEntry.slot;
                    } else {
                        n4 = -1;
                    }
                    if (n4 != n3) continue;
                    // The progress label is cleared and the box redrawn only when the box also has
                    // a main label. Otherwise the loop still stops at this match without changing
                    // anything.
                    if (overheadBox != null && overheadBox.label != null) {
                        if (overheadBox.progressLabel != null) {
                            overheadBox.progressLabel = null;
                            if (overheadBox == null) {
                                new ByteTableCipher().swap((byte)4, (byte)2);
                                return;
                            }
                        }
                        overheadBox.refresh();
                    }
                    break;
                }
                ActorState actorState = GameContext.actors.state;
                EntryBucket entryBucket = actorState.pending;
                // This step runs whether or not an actor matched. The pending entry created in
                // case 0 is dropped only when its id equals the one in the message.
                if (entryBucket != null && entryBucket.id == n3) {
                    actorState.pending = null;
                    UiPanel uiPanel = GameContext.ui.hud.dialog;
                    if (uiPanel == null) {
                        new GlMatrix().scale(Float.intBitsToFloat((int)-3));
                        return;
                    }
                    uiPanel.close();
                }
                return;
            }
            case 14: {
                // No payload is read. Unless suppressed, this branch empties the cart and may
                // close the cart panel.
                this.handlerId = 299;
                if (bl) return;
                HashMap<Integer, ItemStack> hashMap = GameContext.actors.cart.items;
                if (hashMap == null) {
                    new InterpolatorStub().getInterpolation(4.0E-45f);
                    return;
                }
                // Every cart entry is removed at once, unlike case 24, which removes one stack
                // when its count runs out.
                hashMap.clear();
                UiPanel uiPanel = GameContext.ui.hud.panel;
                if (uiPanel == null) {
                    new ArrayFactory().newArray(7);
                    return;
                }
                if (uiPanel.isVisible()) {
                    DialogPanel decoySixteen = GameContext.ui.hud.panel;
                    // The panel is closed only when it is visible and showing kind 4, the kind
                    // case 24 passes to setDisplayMode.
                    if (decoySixteen.displayMode == 4) {
                        if (decoySixteen == null) {
                            new NullFallbackZ().reset();
                            return;
                        }
                        decoySixteen.close();
                    }
                }
                return;
            }
            case 13: {
                // Layout is a unit id, a skipped byte, and an int level. An actor is refreshed
                // only when the level really changes.
                this.handlerId = 432;
                if (byteBuffer == null) {
                    new AlphaHelper2().getIntrinsicWidth();
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new DataCipher().swap((byte)4, (byte)4);
                    return;
                }
                byteBuffer.get();
                if (byteBuffer == null) {
                    new ScrambledRangeDecoder().shuffle((byte)3, (byte)7);
                    return;
                }
                int n4 = byteBuffer.getInt();
                if (bl) return;
                ErrorPacketJ errorPacketJ = GameContext.actors;
                if (errorPacketJ == null) {
                    byte[] byArray = new byte[6];
                    new LuaUndumper().undump(byArray);
                    return;
                }
                PlayerUnit unitInfo = errorPacketJ.findUnit(n3);
                // A message that repeats the unit's current level does nothing, so its actor is
                // not refreshed.
                if (unitInfo != null && unitInfo.level != n4) {
                    unitInfo.level = n4;
                    HashMap<Integer, Actor> hashMap = GameContext.world.actors;
                    Integer key = n3;
                    if (hashMap == null) {
                        new ScreenFragment().onPause();
                        return;
                    }
                    Actor actor = hashMap.get(key);
                    if (actor == null) {
                        Object object = new Object();
                        new NullGuardStub2<>().store(-10540L, object);
                        return;
                    }
                    actor.refresh();
                }
                return;
            }
            case 12: {
                // Two strings, a 24-byte name and a message of the caller's n bytes, are joined
                // into one clan chat line.
                this.handlerId = 2446;
                // Both strings are read before the bl check, so the buffer moves past them even
                // when suppressed.
                String string = StringTable.readString(byteBuffer, 24, 3);
                String string2 = StringTable.readString(byteBuffer, n, 3);
                if (bl) return;
                ActivityHelper activityHelper = GameContext.ui;
                if (activityHelper == null) return;
                MainUiState mainUiState = activityHelper.hud;
                if (mainUiState == null) return;
                MessageView messageView = mainUiState.messages;
                if (messageView == null) return;
                // The line is built as "[Clan] " + name + " : " + message. For example, name X and
                // message hi give "[Clan] X : hi".
                StringBuilder stringBuilder = new StringBuilder();
                if (stringBuilder == null) {
                    new ByteHelper2().blend((byte)1, (byte)2);
                    return;
                }
                stringBuilder.append("[Clan] ");
                if (stringBuilder == null) {
                    new NullHotspotReporter().detach();
                    return;
                }
                stringBuilder.append(string);
                if (stringBuilder == null) {
                    Object object = new Object();
                    new MapHelper<>().remove(object);
                    return;
                }
                stringBuilder.append(" : ");
                if (stringBuilder == null) {
                    new TextHelper().format();
                    return;
                }
                stringBuilder.append(string2);
                if (stringBuilder == null) {
                    new AlphaHelper2().onLevelChange(2);
                    return;
                }
                String string3 = stringBuilder.toString();
                if (messageView == null) {
                    Object object = new Object();
                    new ErrorLog<>().equals(object);
                    return;
                }
                // A colour of -1 has all 32 bits set, which is the int value 0xFFFFFFFF.
                messageView.add(string3, -1);
                return;
            }
            case 11: {
                // Nothing is read or applied for this code. Only the handler id is recorded.
                this.handlerId = 2441;
                return;
            }
            case 10: {
                // Two shorts are consumed and not applied.
                this.handlerId = 2440;
                if (byteBuffer == null) {
                    new BlockCipher().mix((byte)2, (byte)0);
                    return;
                }
                byteBuffer.getShort();
                if (byteBuffer == null) {
                    new ScrambleCipher().reset();
                    return;
                }
                byteBuffer.getShort();
                return;
            }
            case 9: {
                // Layout is an int, a second int, and two 24-byte strings. Only the first string
                // reaches sendChatMessage.
                this.handlerId = 2783;
                if (byteBuffer == null) {
                    new ActivityHelper().prepare();
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new AlphaHandler().getChangingConfigurations();
                    return;
                }
                int n4 = byteBuffer.getInt();
                String string = StringTable.readString(byteBuffer, 24, 3);
                // The second string is read only to move the buffer past it.
                StringTable.readString(byteBuffer, 24, 3);
                if (bl) return;
                ChatHandler.sendChatMessage(n3, string, null, null, null, n4);
                return;
            }
            case 8: {
                // Layout is an int, four 24-byte strings, and a trailing int. All six values are
                // passed to sendChatMessage in read order.
                this.handlerId = 2608;
                if (byteBuffer == null) {
                    new SboxCipher().substitute(0, -3);
                    return;
                }
                int n3 = byteBuffer.getInt();
                String string = StringTable.readString(byteBuffer, 24, 3);
                String string2 = StringTable.readString(byteBuffer, 24, 3);
                String string3 = StringTable.readString(byteBuffer, 24, 3);
                String string4 = StringTable.readString(byteBuffer, 24, 3);
                if (byteBuffer == null) {
                    new NullFallbackZ().mix((byte)2, (byte)7);
                    return;
                }
                int n4 = byteBuffer.getInt();
                if (bl) return;
                // Case 9 passes null for the three middle strings, and case 7 passes 0 for the
                // last value.
                ChatHandler.sendChatMessage(n3, string, string2, string3, string4, n4);
                return;
            }
            case 7: {
                // Layout matches case 8's minus the trailing int, for which 0 is passed instead.
                this.handlerId = 405;
                if (byteBuffer == null) {
                    new CartPagerFragment().showActionsFor(-3);
                    return;
                }
                int n3 = byteBuffer.getInt();
                String string = StringTable.readString(byteBuffer, 24, 3);
                String string2 = StringTable.readString(byteBuffer, 24, 3);
                String string3 = StringTable.readString(byteBuffer, 24, 3);
                String string4 = StringTable.readString(byteBuffer, 24, 3);
                if (bl) return;
                // All four strings are read here, unlike case 9, which fills the middle three
                // slots with null.
                ChatHandler.sendChatMessage(n3, string, string2, string3, string4, 0);
                return;
            }
            case 6: {
                // Layout is an actor id, a skipped short, and an int stored into the actor's info
                // value.
                this.handlerId = 427;
                if (byteBuffer == null) {
                    Object object = new Object();
                    new CPtr().equals(object);
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new ByteScrambler().reset();
                    return;
                }
                byteBuffer.getShort();
                if (byteBuffer == null) {
                    new PingPacket().getId();
                    return;
                }
                int n4 = byteBuffer.getInt();
                if (bl) return;
                BattleView battleView = GameContext.battle;
                if (battleView == null) {
                    new TradeActivity().detach();
                    return;
                }
                MapActorView mapActorView = battleView.findActor(n3);
                if (mapActorView == null) return;
                // The value is written before updateActor so that the redraw reads the new number.
                mapActorView.actor.getInfo().value = n4;
                if (mapActorView == null) {
                    byte[] byArray = new byte[6];
                    new ViewFactory().load(byArray);
                    return;
                }
                // If the actor is not in the current battle, the branch returns before this point
                // and nothing is written.
                mapActorView.updateActor();
                return;
            }
            case 5: {
                // Layout is a unit id, three shorts and a byte, 11 bytes in all, which are handed
                // to applyCell.
                this.handlerId = 281;
                if (byteBuffer == null) {
                    new NullPetDataGuard().advance(-7);
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new BitInput().align();
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new InventoryState().slot(4);
                    return;
                }
                short s2 = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new SoundPlayer().stop();
                    return;
                }
                short s3 = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new NullGuardStub().release();
                    return;
                }
                byte by = byteBuffer.get();
                if (bl) return;
                // The third short is widened to int to fill applyCell's int parameter. Case 4
                // sends a full int in that position.
                PacketHandler5.applyCell(n3, s, s2, s3, by);
                return;
            }
            case 4: {
                // This branch is case 5's layout with an int in the fourth field, 13 bytes in all.
                this.handlerId = 553;
                if (byteBuffer == null) {
                    new ByteMixer3().swap((byte)6, (byte)3);
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new ConstantHelper().getIntrinsicHeight();
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    Object object = new Object();
                    new MapHelper<>().lookup(object);
                    return;
                }
                short s2 = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new PetGrowthTable().blend((byte)6, (byte)2);
                    return;
                }
                int n4 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new ConstantHelper().setVisible(true, false);
                    return;
                }
                byte by = byteBuffer.get();
                if (bl) return;
                // The same applyCell path as case 5 runs, with the int passed straight through.
                PacketHandler5.applyCell(n3, s, s2, n4, by);
                return;
            }
            case 3: {
                // Layout is a 16-byte name, two skipped shorts, an int, a short, and a 128-byte
                // block that is read and not used.
                this.handlerId = 2759;
                String string = StringTable.readString(byteBuffer, 16, 1);
                if (byteBuffer == null) {
                    new NullPetDataGuard().seek(-5);
                    return;
                }
                byteBuffer.getShort();
                if (byteBuffer == null) {
                    new RotatingDrawable().getPivotX();
                    return;
                }
                byteBuffer.getShort();
                if (byteBuffer == null) {
                    new DebugDump().toString();
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    byte[] byArray = new byte[6];
                    byte[] byArray2 = new byte[4];
                    new GrfManager().append(byArray2, byArray);
                    return;
                }
                short s = byteBuffer.getShort();
                // The 128 bytes must be consumed even though they are ignored. Otherwise the
                // buffer would be left short of the message's end.
                byte[] byArray = new byte[128];
                if (byteBuffer == null) {
                    new AlertHelper().dismiss();
                    return;
                }
                byteBuffer.get(byArray);
                if (bl) return;
                // Only the name, the int and the short reach MapServerPacket.applyMapUpdate.
                MapServerPacket.applyMapUpdate(string, n3, s);
                return;
            }
            case 2: {
                // Layout is two coordinate shorts, a short cell value, and a 16-byte map name. The
                // cell in the loaded map's GAT data is changed only when the name matches the
                // current map.
                this.handlerId = 402;
                if (byteBuffer == null) {
                    new NullGuardStub().release();
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new ByteTableCipher().mix((byte)4, (byte)6);
                    return;
                }
                short s2 = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new AlphaHelper2().isAutoMirrored();
                    return;
                }
                short s3 = byteBuffer.getShort();
                // The map name comes last on the wire, after the three shorts.
                String string = StringTable.readString(byteBuffer, 16, 1);
                if (bl) return;
                MapLoader mapLoader = GameContext.battle.mapLoader;
                String string2;
                // If no map is loaded or it has no name, the fixed message at the else branch is
                // printed instead of changing anything.
                if (mapLoader != null && mapLoader.mapName != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    String string3 = GameContext.battle.mapLoader.mapName;
                    if (stringBuilder == null) {
                        new ByteCipherTransform().swap((byte)7, (byte)0);
                        return;
                    }
                    stringBuilder.append(string3);
                    if (stringBuilder == null) {
                        Object object = new Object();
                        new MapHelper<>().equals(object);
                        return;
                    }
                    stringBuilder.append(".gat");
                    if (stringBuilder == null) {
                        new VendingScreen().refreshSlots();
                        return;
                    }
                    // The loaded map's name gets ".gat" appended before the comparison. For
                    // example, map field01 is compared against field01.gat, so the incoming name
                    // must carry that suffix.
                    String string4 = stringBuilder.toString();
                    if (string == null) {
                        new DebugTrace().updateButtons();
                        return;
                    }
                    // A match writes the cell and returns, so nothing is printed to the chat log
                    // on success.
                    if (string.equals(string4)) {
                        GatMap gatMap = GameContext.battle.mapLoader.gatData;
                        // Only the low 8 bits of the short are stored. For example, 0x0105 becomes
                        // 5.
                        byte by = (byte)s3;
                        if (gatMap == null) {
                            new ConstantHelper().canApplyTheme();
                            return;
                        }
                        // indexOf turns the coordinates into an index into the cell array. A
                        // negative result is logged as an error through DebugLog.target, and the
                        // write is skipped.
                        int n3 = gatMap.indexOf(s, s2);
                        if (n3 < 0) {
                            FileTaskBase fileTaskBase = DebugLog.target;
                            if (fileTaskBase == null) {
                                new CipherSpec().rotate((byte)1, (byte)0);
                                return;
                            }
                            fileTaskBase.error("Attempt to change unexistant block type");
                            return;
                        }
                        gatMap.cells[n3] = by;
                        return;
                    }
                    // On a name mismatch, the rejected name and the current map loader are written
                    // into a chat message.
                    StringBuilder stringBuilder2 = new StringBuilder();
                    if (stringBuilder2 == null) {
                        new CostumeScreen().detach();
                        return;
                    }
                    stringBuilder2.append("Attempt to modify cell of another map ");
                    if (stringBuilder2 == null) {
                        new PixelRecordReader().release();
                        return;
                    }
                    stringBuilder2.append(string);
                    if (stringBuilder2 == null) {
                        new VersionInfoPacket().dispose();
                        return;
                    }
                    stringBuilder2.append(" (current one: ");
                    MapLoader mapLoader2 = GameContext.battle.mapLoader;
                    if (stringBuilder2 == null) {
                        Object object = new Object();
                        Object object2 = new Object();
                        new ObjectHelper<>().pair(object2, object);
                        return;
                    }
                    stringBuilder2.append(mapLoader2);
                    if (stringBuilder2 == null) {
                        new ComponentActivity()._̱͇̕();
                        return;
                    }
                    stringBuilder2.append(".gat)");
                    if (stringBuilder2 == null) {
                        new PetGrowthTable().swap((byte)1, (byte)5);
                        return;
                    }
                    string2 = stringBuilder2.toString();
                } else {
                    // This message is used only when no map name is available.
                    string2 = "Map not loaded: didn't change map cell.";
                }
                // Only the mismatch and not-loaded paths reach this line. The success path and the
                // bad-index path both return earlier.
                ChatLog.print(string2);
                return;
            }
            case 1: {
                // Layout is a unit id, a short, and a direction byte, which is stored on the unit
                // found.
                this.handlerId = 156;
                if (byteBuffer == null) {
                    new DecoderHolder().rewind();
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new KeyTable().configure((byte)0, (byte)0);
                    return;
                }
                short s = byteBuffer.getShort();
                if (byteBuffer == null) {
                    new ByteMixer4().reset();
                    return;
                }
                byte by = byteBuffer.get();
                if (bl) return;
                ErrorPacketJ errorPacketJ = GameContext.actors;
                if (errorPacketJ == null) {
                    new KeyedCipher().swap((byte)1, (byte)0);
                    return;
                }
                Unit unit = errorPacketJ.findUnit(n3);
                if (unit == null) return;
                // The byte is stored unchanged, so a negative wire value stays negative.
                unit.dir = by;
                if (unit == null) {
                    new ByteMixCipher().mix((byte)3, (byte)4);
                    return;
                }
                Unit unit2 = unit.copy();
                if (unit2 != null) {
                    unit2.hp = s;
                }
                return;
            }
            case 0: {
                // Layout is a discarded int, an id, two shorts, a byte, and a 37-byte string. Only
                // the id is kept, as the pending entry that case 15 later matches and clears.
                this.handlerId = 223;
                if (byteBuffer == null) {
                    new KeyTableCipher().blockSize();
                    return;
                }
                byteBuffer.getInt();
                if (byteBuffer == null) {
                    new ColorHelper().mix((byte)6, (byte)4);
                    return;
                }
                int n3 = byteBuffer.getInt();
                if (byteBuffer == null) {
                    new ErrorLog<>().trim(5);
                    return;
                }
                byteBuffer.getShort();
                if (byteBuffer == null) {
                    Object object = new Object();
                    Object object2 = new Object();
                    new OrderComparator().compare(object2, object);
                    return;
                }
                byteBuffer.getShort();
                if (byteBuffer == null) {
                    new TrackHeaderParser().getId();
                    return;
                }
                byteBuffer.get();
                // The 37-byte string is consumed and discarded.
                StringTable.readString(byteBuffer, 37, 3);
                if (bl) return;
                ActorState actorState = GameContext.actors.state;
                // The pending entry is created only when none exists. A later message of this type
                // overwrites the id on the same object.
                if (actorState.pending == null) {
                    actorState.pending = new EntryBucket();
                }
                EntryBucket entryBucket = GameContext.actors.state.pending;
                Objects.requireNonNull(entryBucket);
                // Case 15 compares against this id to drop the entry and close the same dialog.
                entryBucket.id = n3;
                UiPanel uiPanel = GameContext.ui.hud.dialog;
                if (uiPanel == null) {
                    new IntRecord().opcode();
                    return;
                }
                uiPanel.update();
                return;
            }
        }
    }

    /**
     * This helper finds the unit by id and applies the update. When that changes the unit's flag
     * bits, it redraws the unit's map view and the ability panel's status button.
     */
    public static void applyCell(int n, short s, short s2, int n2, byte by) {
        ErrorPacketJ errorPacketJ = GameContext.actors;
        if (errorPacketJ == null) {
            new EquipPacket().type();
            return;
        }
        Unit unit = errorPacketJ.findUnit(n);
        if (unit == null) {
            return;
        }
        // The flags are captured before the update so the old and new sets can be compared
        // afterwards.
        int n3 = unit.flags;
        if (unit == null) {
            Object object = new Object();
            new PacketHandler5Helper().accept(object);
            return;
        }
        // The fourth and fifth arguments are always -1 and true from this helper. The byte
        // parameter is not passed on.
        unit.applyUpdate(n2, s, s2, -1, true);
        // If the update leaves the flags exactly as they were, nothing is redrawn.
        if (n3 == unit.flags) {
            return;
        }
        BattleView battleView = GameContext.battle;
        if (battleView == null) {
            new MapActorView().updateBar(true);
            return;
        }
        MapActorView mapActorView = battleView.findActor(n);
        if (mapActorView == null) {
            return;
        }
        // 0x788 combines the five flag bits handled one by one below
        int n4 = n3 & 0x788;
        // Three outcomes are possible. Some marked bits going to none clears the view. No marked
        // bits going to some sets a marker for each new bit. Marked bits changing while some
        // remain set goes straight to refresh. For example, old 0x8 with new 0 clears, and old 0
        // with new 0x180 sets markers 2 and 3.
        if (n4 > 0 && (unit.flags & 0x788) == 0) {
            if (mapActorView == null) {
                new CipherSpec().swap((byte)4, (byte)1);
                return;
            }
            mapActorView.clear();
        } else if (n4 == 0) {
            int n5 = unit.flags;
            if ((n5 & 0x788) > 0) {
                if ((n5 & 8) > 0) {
                    if (mapActorView == null) {
                        new PaintHelper().setStrokeAlpha(7.0E-45f);
                        return;
                    }
                    mapActorView.setFlag(1, false);
                }
                if ((unit.flags & 0x80) > 0) {
                    if (mapActorView == null) {
                        new GameMenuScreen().onHide();
                        return;
                    }
                    mapActorView.setFlag(2, false);
                }
                if ((unit.flags & 0x100) > 0) {
                    if (mapActorView == null) {
                        new ByteMixer3().blend((byte)6, (byte)4);
                        return;
                    }
                    mapActorView.setFlag(3, false);
                }
                if ((unit.flags & 0x200) > 0) {
                    if (mapActorView == null) {
                        new IconCompat().toString();
                        return;
                    }
                    mapActorView.setFlag(4, false);
                }
                if ((unit.flags & 0x400) > 0) {
                    if (mapActorView == null) {
                        new ByteMixer4().rotate((byte)4, (byte)3);
                        return;
                    }
                    mapActorView.setFlag(5, false);
                    if (mapActorView == null) {
                        new BlockCipher().xor((byte)0, (byte)7);
                        return;
                    }
                }
            }
        }
        // This refresh runs in all three outcomes once the flags have changed and an actor view
        // exists.
        mapActorView.refresh();
        DebugTrace debugTrace = GameContext.ui.hud.abilityPanel;
        if (debugTrace == null) {
            new LogBuffer().mix((byte)6, (byte)2);
            return;
        }
        debugTrace.updateStatusButton();
    }

    /**
     * Looks up a format string by table id, converts it for Java formatting, inserts the number,
     * and adds the line to the message log in the chosen colour.
     */
    public static void showValue(long l, short s, short s2) {
        // A non-zero second short chooses the first colour, and zero chooses the second.
        int n = s2 != 0 ? 12409533 : 16776960;
        // A first short equal to 1 selects table entry 3220. Any other value, such as 0 or 2,
        // selects 3229.
        int n2 = s == 1 ? 3220 : 3229;
        // When GlobalConfig.enabled is false, nothing is looked up or shown.
        if (!GlobalConfig.enabled) return;
        StringTable stringTable = GameContext.resources.strings.table;
        if (stringTable == null) {
            new PhotoPacket().rotate((byte)4, (byte)3);
            return;
        }
        String string = stringTable.getString(n2);
        if (string == null) {
            new ConstantHelper().canApplyTheme();
            return;
        }
        // The table strings may use C-style %llu or %lld, and Java's Formatter does not accept the
        // l length modifier. Both become %d, which accepts a long: "got %llu" becomes "got %d".
        String string2 = string.replace("%llu", "%d");
        if (string2 == null) {
            new NullFormatter().normalize();
            return;
        }
        String string3 = string2.replace("%lld", "%d");
        MessageView messageView = GameContext.ui.hud.messages;
        // Formatting happens before the log check. A string with no %d ignores the argument, while
        // one with an unsupported conversion makes String.format throw.
        String string4 = String.format(string3, l);
        if (messageView == null) {
            new DebugDump().dumpSince(-8683L);
            return;
        }
        // The colour is passed as chosen above, with no alpha bits set.
        messageView.add(string4, n);
    }
}
