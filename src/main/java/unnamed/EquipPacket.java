/*
 * Decodes a server reply to an equip request and applies it to the client. read takes a slot code,
 * an int value, an ignored short and a status byte, and unless told to discard passes them to
 * equip. On failure, equip shows a failure message. On success, it stores the value as the item's
 * worn location, binds the item in a selector panel, plays a sound, lets the costume screen apply
 * each item type for that location, refreshes the item's entry and shows a confirmation built from
 * the item name and a string-table suffix.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class EquipPacket implements ChunkReader {
    public short slot;
    public int value;

    @Override
    public short type() {
        return 2457;
    }

    @Override
    public StatsEntry parse(ByteBuffer buf) {
        return ProtocolUtils.decode(this, buf);
    }

    @Override
    public void read(ByteBuffer buf, int len, boolean ex, int ver) {
        // Wire order is fixed: short slot, int value, an ignored short, then one status byte, 9
        // bytes in all; a shorter buffer throws BufferUnderflowException partway through.
        this.slot = buf.getShort();
        if(buf == null) {
            new StringTable().validate();
        } else {
            this.value = buf.getInt();
            if(buf == null) {
                new ContextHelper().ack();
            } else {
                // Reads and drops two bytes so that the status byte is taken from the right
                // position.
                buf.getShort();
                if(buf == null) {
                    Activity act = new Activity();
                    (new ActivityHook()).onActivityStarted(act);
                } else {
                    byte error = buf.get();
                    // When ex is true, the body is still consumed and the fields are still set,
                    // but no client state is changed.
                    if(!ex) {
                        // A status byte of zero means success; any other value takes the failure
                        // branch.
                        equip(this.slot, this.value, error == 0);
                    }

                }
            }
        }
    }

    public static void equip(short slotCode, int id, boolean ok) {
        if(!ok) {
            MessageView messages = GameContext.ui.mainUi.messages;
            if(messages == null) {
                new GepardLicense().check();
            } else {
                messages.show("Failed to equip item", 16711680);
            }

        } else {
            // Slot codes are offset by 2 from item indices; for example, slot code 7 selects item
            // index 5 in itemsById.
            int itemIndex = slotCode - 2;
            HashMap<Integer, ItemStack> items = GameContext.world.player.itemsById;
            Integer key = itemIndex;
            if(items == null) {
                Bundle state = new Bundle();
                (new ComponentActivity()).onSaveInstanceState(state);
            } else {
                // The item must exist: for a missing index, get returns null and the write on the
                // next line throws NullPointerException.
                ItemStack item = items.get(key);
                item.wornLocation = id;
                DialogPanel selector = GameContext.ui.mainUi.decoy;
                int itemId = item.itemId;
                if(selector == null) {
                    new ItemListAdapter().getItemId(5);
                } else {
                    selector.bind(itemId);
                    AudioHandler audio = GameContext.audioRoot.audioSystem.audio;
                    if(audio == null) {
                        new ByteMixer().mix((byte) 4, (byte) 4);
                    } else {
                        audio.play();
                        // forSlot maps the new worn location to item types; a null result ends the
                        // update before the costume, refresh and message steps.
                        ItemType[] types = ItemType.forSlot(item.wornLocation);
                        if(types == null) {
                            return;
                        }

                        // Each type is applied with the same item and index; if the costume screen
                        // is absent, the method returns at once and skips the refresh and message.
                        for(ItemType type : types) {
                            CostumeScreen costumes = GameContext.ui.mainUi.costumeScreen;
                            if(costumes == null) {
                                Object target = new Object();
                                new ObjectValidator().check(target);
                                return;
                            }

                            costumes.apply(type, item, itemIndex);
                        }

                        MainUiState mainUi = GameContext.ui.mainUi;
                        int index = itemIndex;
                        if(mainUi == null) {
                            new AlertHelper().show();
                        } else {
                            // The item's entry is refreshed before the confirmation text is built.
                            mainUi.refreshItem(index);
                            MessageView itemsMsg = GameContext.ui.mainUi.messages;
                            // Text is the display name, a space, then string 171 of the table; for
                            // example, a name "Sword" gives "Sword " followed by that string.
                            StringBuilder itemName = new StringBuilder();
                            if(item == null) {
                                new LetterReadView().close();
                            } else {
                                String s = item.getDisplayName();
                                if(itemName == null) {
                                    new CachedResource().flush();
                                } else {
                                    itemName.append(s);
                                    if(itemName == null) {
                                        new FieldReporter().report();
                                    } else {
                                        itemName.append(" ");
                                        StringTable table = GameContext.resources.text.strings;
                                        if(table == null) {
                                            new ByteHelper2().transform((byte) 5, (byte) 5);
                                        } else {
                                            String suffix = table.get(171);
                                            if(itemName == null) {
                                                new VectorDrawableState().getChangingConfigurations();
                                            } else {
                                                itemName.append(suffix);
                                                if(itemName == null) {
                                                    new ArrayHelper().clear();
                                                } else {
                                                    String text = itemName.toString();
                                                    if(itemsMsg == null) {
                                                        new TransformCodec().transform();
                                                    } else {
                                                        itemsMsg.show(text, 65535);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
