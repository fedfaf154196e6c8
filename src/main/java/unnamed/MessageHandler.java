/*
 * Decodes one kind of incoming message body, chosen by the kind fixed at construction, and applies
 * its effect to the shared GameContext state and UI panels. Each branch sets packetId and reads
 * its fields from the buffer in a fixed order. It returns when skip is true, after the fields are
 * read and before any effect, so the buffer moves past the body either way. Depending on the kind,
 * a branch then forwards the values to a sender helper, changes actor data or panels, sends a
 * reply through GameContext.connection, or throws StopSignal. The updateLabels helper compares up
 * to three setting indices with the values stored on the actor's slot table and shows a popup for
 * each one that changed.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * One instance serves one message kind; handle dispatches on that kind rather than on anything
 * read from the buffer.
 */
public class MessageHandler extends PacketBase {

    /**
     * The kind passed here cannot change afterwards. Any value without its own case falls through
     * to the default branch.
     */
    public MessageHandler(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Selects the switch branch in handle; the cases cover 0x00 through 0x1c.
     */
    public final int kind;

    /**
     * count gives the number of elements or bytes in the variable-length cases (0x0b, 0x0c, 0x12,
     * 0x13, 0x1b); reserved is not read here. packetId is assigned first in every branch, so it
     * records the kind even when the branch returns early.
     */
    @Override
    public void handle(ByteBuffer buffer, int count, boolean skip, int reserved) {
        switch (kind) {
            case 0x00: {
                packetId = 0x104;
                if (buffer == null) return;

                int id = buffer.getInt();

                if (buffer == null) return;

                int level = buffer.getInt();

                if (buffer == null) return;

                short x = buffer.getShort();

                if (buffer == null) return;

                short y = buffer.getShort();

                if (buffer == null) return;

                byte sex = buffer.get();

                // Reads the three fixed-width text fields (24, 24 and 16 bytes) that follow the
                // numeric header, in wire order, before the skip check.
                String nominated = StringTable.readString(buffer, 24, 3);
                String occupation = StringTable.readString(buffer, 24, 3);
                String title = StringTable.readString(buffer, 16, 1);

                // When skip is set, the fields have already been consumed, so the next body in the
                // buffer starts at the right place.
                if (skip) return;

                // The two trailing -1 bytes fill the parameters this message does not carry.
                ChatSender.send(id, level, x, y, sex, nominated, occupation, title, (byte) -1, (byte) -1);
            }

            break;
            // Carries only the primary setting index. The second short is read to step over it,
            // but only the index is passed on.
            case 0x01: {
                packetId = 0x101;
                if (buffer == null) return;
                short val = buffer.getShort();

                if (buffer == null) return;
                int id = buffer.getShort();
                if (skip) return;

                // Passing -1 for both other indices makes their range checks in updateLabels fail,
                // so only the primary setting can produce a popup.
                updateLabels(val, (byte) -1, (byte) -1);
            }

            break;
            // Same layout as 0x01 plus two extra bytes, which updateLabels treats as the tertiary
            // (valC) and secondary (val2) indices.
            case 0x02: {
                packetId = 0x7d8;
                if (buffer == null) return;
                short val = buffer.getShort();

                if (buffer == null) return;
                int id = buffer.getShort();

                if (buffer == null) return;
                byte valC = buffer.get();

                if (buffer == null) return;
                byte val2 = buffer.get();
                if (skip) return;

                // The argument order is (primary, tertiary, secondary) because updateLabels
                // declares its parameters as (a, h, x) and uses h for the tertiary table and x for
                // the secondary one.
                updateLabels(val, valC, val2);
            }

            break;
            // Parses id, a 24-byte name, status and coordinates, then steps over 6 more bytes, so
            // the full body is consumed before the branch stops.
            case 0x03: {
                packetId = 0x809;
                if (buffer == null) return;

                int id = buffer.getInt();

                String name = StringTable.readString(buffer, 24, 3);

                if (buffer == null) return;

                int status = buffer.getInt();

                if (buffer == null) return;

                short x = buffer.getShort();

                if (buffer == null) return;

                short y = buffer.getShort();

                // Advances past the trailing 6 bytes without decoding them.
                StringTable.skip(buffer, 6);

                if (skip) return;

                // Instead of applying an effect, this branch ends handling by throwing StopSignal
                // with this handler attached; the caller has to catch it.
                throw new StopSignal(this);
            }

            // Consumes a single int id and, unless skip is set, stops handling through StopSignal
            // like 0x03.
            case 0x04: {
                packetId = 0x80b;
                if (buffer == null) return;

                int id = buffer.getInt();
                if (skip) return;

                throw new StopSignal(this);
            }

            // Reads an id and steps over 6 bytes, then stops through StopSignal unless skip is
            // set.
            case 0x05: {
                packetId = 0x80a;
                if (buffer == null) return;

                int id = buffer.getInt();

                StringTable.skip(buffer, 6);
                if (skip) return;
                throw new StopSignal(this);
            }

            // Moves the slot-table entry whose id matches to (x, y), then mirrors the change on
            // the minimap.
            case 0x06: {
                packetId = 0x107;
                if (buffer == null) return;

                int id = buffer.getInt();

                if (buffer == null) return;

                short x = buffer.getShort();

                if (buffer == null) return;

                short y = buffer.getShort();

                if (skip) return;


                // The slot table can be null until updateLabels creates it; in that case neither
                // the entries nor the minimap are touched.
                SlotTable2 slots = GameContext.world.actor.slotTable;

                if (slots != null) {
                    for (int i = 0; i < slots.entries.length; i++) {
                        if (slots.entries[i] == null) continue;

                        // Only the first entry with a matching id is updated; the loop stops
                        // there.
                        if (slots.entries[i].id == id) {
                            slots.entries[i].posX = x;
                            slots.entries[i].posY = y;
                            break;
                        }
                    }

                    // The minimap is handled inside the slot-table check, so it changes only when
                    // a slot table exists.
                    MiniMap miniMap = GameContext.activity.screen.miniMap;
                    if (miniMap != null) {
                        // A positive pair of coordinates places or moves the marker, with the slot
                        // index from indexOf. A zero or negative coordinate, for example (0, 15),
                        // removes the marker for that id instead.
                        if (x > 0 && y > 0) {
                            slots = GameContext.world.actor.slotTable;
                            if (slots != null) {
                                int slotIndex = slots.indexOf(id);
                                miniMap.update(id, x, y, slotIndex);
                            }
                        } else {
                            miniMap.remove(id);
                        }
                    }
                }
            }

            break;

            // Has no body to read. Unless skip is set, it answers by sending a new 24-argument
            // PacketBuilder over the current connection.
            case 0x07: {
                packetId = 0xb1d;
                if (skip) return;
                PacketConnection networkAdapter = GameContext.connection;
                // The builder is created before the connection check, but nothing is sent if there
                // is no connection.
                PacketBuilder packet = new PacketBuilder(24);
                if (networkAdapter == null) return;
                networkAdapter.send(packet);
            }

            break;

            // Consumes three ints (target, hp, hpMax). Unless skip is set, its only effect is
            // setting the screen state to 2.
            case 0x08: {
                packetId = 0x19a;

                if (buffer == null) return;

                int target = buffer.getInt();

                if (buffer == null) return;

                int hp = buffer.getInt();

                if (buffer == null) return;

                int hpMax = buffer.getInt();

                if (skip) return;


                GameContext.activity.screen.screenState = 2;
            }

            break;

            // Drops the status list stored under the received id and refreshes the quest list
            // panel if it is open.
            case 0x09: {
                packetId = 0x2b4;
                if (buffer == null) return;

                int id = buffer.getInt();
                if (skip) return;
                HashMap<Integer, StatusList> statuses = GameContext.data.statusLists;
                if (statuses == null) return;
                // Removing an id that has no entry leaves the map unchanged, and the quest list
                // refresh still runs.
                statuses.remove(id);

                QuestListActivity questListPanel = GameContext.ui.panels.questList;
                if (questListPanel != null) {
                    questListPanel.update();
                }
            }

            break;

            // Reads and discards an int and four shorts (12 bytes), then stops through StopSignal
            // unless skip is set.
            case 0x0a: {
                packetId = 0x446;

                if (buffer == null) return;
                buffer.getInt();

                if (buffer == null) return;
                buffer.getShort();

                if (buffer == null) return;
                buffer.getShort();

                if (buffer == null) return;
                buffer.getShort();
                if (buffer == null) return;
                buffer.getShort();

                if (skip) return;
                throw new StopSignal(this);
            }

            // Builds count item entries of 12 bytes each (int itemId, int amount, short x, short
            // y) and passes the array to ItemSlotSender.
            case 0x0b: {
                packetId = 0x9fa;
                if (buffer == null) return;
                short id = buffer.getShort();

                // Each entry takes 4+4+2+2 = 12 bytes, so count may not exceed remaining/12. With
                // 40 bytes left, count 3 (36 bytes) passes and count 4 (48 bytes) returns without
                // reading. A negative count also returns here, before array creation could throw.
                if (count < 0 || count > buffer.remaining() / 12) return;
                SlotEntry[] items = new SlotEntry[count];
                for (int i = 0; i < items.length; i++) {

                    SlotEntry itemStructPacket = new SlotEntry();

                    if (buffer == null) return;
                    itemStructPacket.itemId = buffer.getInt();

                    if (buffer == null) return;
                    itemStructPacket.amount = buffer.getInt();

                    if (buffer == null) return;
                    itemStructPacket.x = buffer.getShort();

                    if (buffer == null) return;
                    itemStructPacket.y = buffer.getShort();

                    items[i] = itemStructPacket;
                }

                if (skip) return;


                // The entries are built in wire order, and the array keeps that order.
                ItemSlotSender.send(items);
            }

            break;

            // Reads an int id, steps over a short, then builds count FrameHeader objects straight
            // from the buffer for MapUpdater.
            case 0x0c: {
                packetId = 0x8c0;
                if (buffer == null) return;
                int id = buffer.getInt();

                if (buffer == null) return;
                buffer.getShort();

                // This only checks that count is no larger than the remaining byte count; each
                // FrameHeader constructor decides how many bytes it consumes.
                if (count < 0 || count > buffer.remaining()) return;
                FrameHeader[] headers = new FrameHeader[count];

                for (int i = 0; i < headers.length; i++) {
                    headers[i] = new FrameHeader(buffer);
                }

                if (skip) return;
                MapUpdater.update(id, headers);

            }

            break;

            // Three ints are read in x, y, z order and passed on in the same order.
            case 0x0d: {
                packetId = 0xb6e;
                if (buffer == null) return;
                int x = buffer.getInt();

                if (buffer == null) return;
                int y = buffer.getInt();

                if (buffer == null) return;
                int z = buffer.getInt();
                if (skip) return;

                PositionPacketHandler.sendPosition(x, y, z);
            }

            break;

            // Consumes two ints and returns at once, whether or not skip is set, so this kind has
            // no effect beyond advancing the buffer.
            case 0x0e: {
                packetId = 0xb0d;
                if (buffer == null) return;
                buffer.getInt();

                if (buffer == null) return;
                buffer.getInt();

                return;
            }


            // Consumes one int and, unless skip is set, replies with OutgoingPacket(-1, 8) over
            // the current connection.
            case 0x0f: {
                packetId = 0xa29;

                if (buffer == null) return;
                buffer.getInt();

                if (skip) return;
                PacketConnection networkAdapter = GameContext.connection;
                OutgoingPacket packet = new OutgoingPacket(-1, 8);
                if (networkAdapter == null) return;
                networkAdapter.send(packet);
            }

            break;

            // Removes one letter, identified by kind and uid, from the list shown in the view
            // pager. It only does so when that letter is the one open in the read view.
            case 0x10: {
                packetId = 0x9f6;

                int[] idsBLookup = GameEnumTables.getIds();

                if (buffer == null) return;
                byte kindIndex = buffer.get();
                // The index is a signed byte, so raw values 0x80 and above are negative and
                // rejected, as is any index past the end of the lookup table.
                if (kindIndex < 0 || kindIndex >= idsBLookup.length) return;
                int value = idsBLookup[kindIndex];

                if (buffer == null) return;
                long uid = buffer.getLong();

                if (skip) return;

                {

                    LetterReadView letterReadView = GameContext.ui.panels.letterReadView;
                    ItemRecord2 current = letterReadView.current;

                    // The open letter must match both the uid and the mapped kind. A letter with
                    // the same uid in a different kind page is left alone.
                    if (current != null && current.uid == uid && current.kind == value) {

                        letterReadView.clear();
                        ViewPagerScreen tabView = GameContext.ui.panels.viewPagerScreen;
                        if (tabView == null) return;

                        ListView rodexList = tabView.getPage(value).listView;
                        if (rodexList == null) return;


                        ChapterRowAdapter adapter = (ChapterRowAdapter) rodexList.getAdapter();

                        // Builds a new list of every row except those with the matching uid,
                        // instead of editing the adapter's array in place.
                        ArrayList<ItemRecord2> temp = new ArrayList<>();

                        ChapterRow[] rows = (ChapterRow[]) adapter.items;
                        for (int i = 0; i < rows.length; i++) {
                            if (rows[i].record.uid == uid) {
                                continue;
                            }
                            temp.add(rows[i].record);
                        }

                        // Pushes the new list only when at least one row was dropped. If the uid
                        // was not in the list, the sizes are equal and the pager is not reset.
                        if (temp.size() != ((ChapterRow[]) adapter.items).length) {
                            tabView.setRecords(temp);
                        }
                    }
                }
            }

            break;

            // Shows a message chosen by a second lookup table. If the open letter matches the uid
            // and kind, it also replaces that letter's attachments with an empty array.
            case 0x11: {
                packetId = 0x9f4;

                if (buffer == null) return;
                long uid = buffer.getLong();

                int[] idsBLookup = GameEnumTables.getIds();

                if (buffer == null) return;
                byte kindIndex = buffer.get();
                if (kindIndex < 0 || kindIndex >= idsBLookup.length) return;
                int value = idsBLookup[kindIndex];

                // The message index is checked against its own table (getIdsB), separately from
                // the kind table.
                int[] idsCLookup = GameEnumTables.getIdsB();

                if (buffer == null) return;
                byte messageIndex = buffer.get();
                if (messageIndex < 0 || messageIndex >= idsCLookup.length) return;
                int message = idsCLookup[messageIndex];

                if (skip) return;

                {
                    MessageView popUp = GameContext.ui.panels.messageView;

                    StringTable stringTable = GameContext.res.localization.strings;

                    int element = GameEnumTables.lookupName(message);

                    if (stringTable == null) return;
                    String prompt = stringTable.get(element);

                    if (popUp == null) return;
                    popUp.show(prompt, 0xffff00);

                    {
                        LetterReadView letterReadView = GameContext.ui.panels.letterReadView;
                        ItemRecord2 current = letterReadView.current;

                        // The attachment clearing runs only after the popup has been shown. A
                        // missing string table or popup returns before this block.
                        if (current != null && current.uid == uid && current.kind == value) {
                            ItemStack[] attachments = new ItemStack[0];

                            letterReadView.setItems(attachments);
                        }
                    }
                }
            }

            break;

            // Receives a list of letter records as a packed byte block of count bytes after a
            // one-byte header, and replaces the view pager contents with the parsed list.
            case 0x12: {
                packetId = 0xac2;

                if (buffer == null) return;
                buffer.get();

                // Rejects a negative count or one larger than what is left in the buffer, before
                // the byte array is allocated.
                if (count < 0 || count > buffer.remaining()) return;
                byte[] data = new byte[count];

                if (buffer == null) return;
                buffer.get(data);

                if (skip) return;

                // The block is re-read through its own little-endian wrapper positioned at 0, so
                // record parsing cannot run past the copied bytes into the outer buffer.
                ByteBuffer wrapped = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)).position(0);

                ArrayList<ItemRecord2> list = new ArrayList<ItemRecord2>();

                // Records have variable length, so parsing continues until the wrapper position
                // reaches count, not for a fixed number of records.
                while (wrapped.position() < count) {
                    ItemRecord2 record = new ItemRecord2();

                    int[] idsBLookup = GameEnumTables.getIds();

                    if (wrapped == null) return;
                    byte kindIndex = wrapped.get();
                    // One record with an out-of-range kind index ends the whole branch, and
                    // setRecords is not called, so the pager keeps its previous list.
                    if (kindIndex < 0 || kindIndex >= idsBLookup.length) return;
                    record.kind = idsBLookup[kindIndex];

                    if (wrapped == null) return;
                    record.uid = wrapped.getLong();

                    if (wrapped == null) return;
                    record.equipped = wrapped.get() != 0;

                    if (wrapped == null) return;
                    record.slot = wrapped.get();


                    record.name = StringTable.readString(wrapped, 24, 3);

                    if (wrapped == null) return;
                    record.level = wrapped.getInt();

                    if (wrapped == null) return;
                    // The title length comes from the record itself. For example, size 10 makes
                    // the next readString consume 10 bytes before the next record starts.
                    int size = wrapped.getShort();

                    record.title = StringTable.readString(wrapped, size, 3);

                    list.add(record);
                }

                {
                    ViewPagerScreen tabView = GameContext.ui.panels.viewPagerScreen;
                    if (tabView == null) return;
                    // The parsed list replaces the pager records in one call. An empty block
                    // (count 0) installs an empty list.
                    tabView.setRecords(list);
                }
            }

            break;

            // Like 0x12, but all records share one kind from the header and the record count comes
            // from the header. Each record also has an amount int before the level.
            case 0x13: {
                packetId = 0x9f0;

                int[] idsBLookup = GameEnumTables.getIds();

                if (buffer == null) return;
                byte kindIndex = buffer.get();
                if (kindIndex < 0 || kindIndex >= idsBLookup.length) return;
                int boxKind = idsBLookup[kindIndex];

                if (buffer == null) return;
                // Masking with 0xff reads the count as unsigned: a byte of 0xC8 gives 200 records,
                // not -56.
                int len = buffer.get() & 0xff;

                if (buffer == null) return;
                buffer.get();

                if (count < 0 || count > buffer.remaining()) return;
                byte[] data = new byte[count];

                if (buffer == null) return;
                buffer.get(data);

                if (skip) return;

                ByteBuffer wrapped = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)).position(0);

                ArrayList<ItemRecord2> list = new ArrayList<ItemRecord2>();

                // Loops exactly len times, whatever count says. The sizes in the header and the
                // block have to agree for every record to parse.
                for (int i = 0; i < len; i++) {
                    ItemRecord2 record = new ItemRecord2();

                    // The kind is set once from the header for every record here, while 0x12 reads
                    // a kind byte per record.
                    record.kind = boxKind;

                    if (wrapped == null) return;
                    record.uid = wrapped.getLong();

                    if (wrapped == null) return;
                    record.equipped = wrapped.get() != 0;

                    if (wrapped == null) return;
                    record.slot = wrapped.get();

                    record.name = StringTable.readString(wrapped, 24, 3);

                    if (wrapped == null) return;
                    record.amount = wrapped.getInt();

                    if (wrapped == null) return;
                    record.level = wrapped.getInt();

                    if (wrapped == null) return;
                    int size = wrapped.getShort();

                    record.title = StringTable.readString(wrapped, size, 3);

                    list.add(record);
                }

                {
                    ViewPagerScreen tabView = GameContext.ui.panels.viewPagerScreen;
                    if (tabView == null) return;
                    tabView.setRecords(list);
                }
            }

            break;

            // Reports whether a letter is ready to be written. On success it sets the subject to
            // the received text and resets the writer; otherwise it shows string 2605 in red.
            case 0x14: {
                packetId = 0xa12;

                String message = StringTable.readString(buffer, 24, 3);

                if (buffer == null) return;
                boolean ok = buffer.get() != 0;

                if (skip) return;

                {
                    MainUiState panel = GameContext.ui.panels;

                    // A zero flag byte counts as failure. The failure popup uses 0xff0000, while
                    // other notices in this class use 0xffff00.
                    if (!ok) {

                        MessageView window = panel.messageView;

                        StringTable stringTable = GameContext.res.localization.strings;
                        if (stringTable == null) return;

                        String prompt = stringTable.get(2605);
                        if (window == null) return;
                        window.show(prompt, 0xff0000);
                    } else {
                        // The subject is set before the reset, and the reset clears the amount,
                        // the recipient and the five attachment slots.
                        EditText subject = panel.letterWriteActivity.subject;
                        if (subject == null) return;
                        subject.setText(message);

                        LetterWriteActivity letterWrite = GameContext.ui.panels.letterWriteActivity;
                        // Resets the amount attached to the letter to zero.
                        letterWrite.zeny = 0L;
                        EditText recipient = letterWrite.recipient;
                        if (recipient == null) return;
                        recipient.setText(null);

                        // Clears each of the five attachment slots (stack, id, label and icon). A
                        // null label or icon ends the branch before the write panel is shown.
                        for (int i = 0; i < 5; i++) {
                            letterWrite.stacks[i] = null;
                            letterWrite.ids[i] = 0;
                            TextView label = letterWrite.labels[i];
                            if (label == null) return;
                            label.setText(null);
                            ImageView icon = letterWrite.icons[i];
                            if (icon == null) return;
                            icon.setImageBitmap(null);
                        }

                        LetterWriteActivity writePanel = GameContext.ui.panels.letterWriteActivity;
                        if (writePanel == null) return;
                        writePanel.show();
                    }
                }
            }

            break;

            // Handles the reply to taking an attachment off the letter being written. On success
            // it reduces that slot, returns the amount to the inventory map, refreshes the
            // inventory entry and updates the writer; on failure it shows string 2603.
            case 0x15: {
                packetId = 0xa07;

                if (buffer == null) return;
                byte success = buffer.get();
                boolean ok = success != 0x00;

                if (buffer == null) return;
                int index = buffer.getShort();

                if (buffer == null) return;
                short count2 = buffer.getShort();

                if (buffer == null) return;
                short itemId = buffer.getShort();

                if (skip) return;


                {
                    if (ok) {
                        // The received index is two higher than the index kept in the writer's ids
                        // and in the inventory map. For example, a received 12 becomes 10 before
                        // the lookup.
                        index -= 2;
                        short _idIndex = (short) index;
                        LetterWriteActivity letterWrite = GameContext.ui.panels.letterWriteActivity;
                        ItemStack stack = null;
                        int i;
                        // Finds the writer slot holding that inventory index. If no slot matches,
                        // i ends equal to the array length.
                        for (i = 0; i < letterWrite.ids.length; i++) {
                            if (letterWrite.ids[i] == _idIndex)
                                break;
                        }

                        // When no slot or no stack matches, only a log line is written. The
                        // inventory map update below still runs, with stack left null.
                        if (i == letterWrite.ids.length) {
                            String errorMessage = "rodex write remove failed to find item with index " + _idIndex;
                            Logger2.log(errorMessage);
                        } else {

                            ItemStack attached = letterWrite.stacks[i];
                            if (attached != null) {
                                int newCount = attached.count;

                                // Subtracts the returned amount. An attached count of 5 with
                                // count2 of 2 leaves 3; with count2 of 5 it leaves 0 and the slot
                                // is cleared below.
                                newCount -= count2;

                                attached.count = newCount;

                                TextView label;
                                String text;
                                // A count below 1 frees the slot by setting its id to -1, dropping
                                // the stack, clearing the icon and blanking the label.
                                if (newCount < 1) {
                                    letterWrite.ids[i] = -1;
                                    letterWrite.stacks[i] = null;
                                    ImageView icon = letterWrite.icons[i];
                                    if (icon == null) return;
                                    icon.setImageBitmap(null);
                                    label = letterWrite.labels[i];
                                    text = "";
                                } else {
                                    label = letterWrite.labels[i];
                                    text = String.valueOf(newCount);
                                    if (label == null) return;
                                }
                                label.setText(text);

                                letterWrite.refreshItems();
                                stack = attached;
                            } else {
                                String errorMessage = "rodex write item/idex desync";
                                Logger2.log(errorMessage);
                            }
                        }

                        // The returned amount goes back to the actor's inventory map under the
                        // same index.
                        HashMap<Integer, ItemStack> itemMap = GameContext.world.actor.itemMap;
                        if (itemMap == null) return;

                        ItemStack currentStack = itemMap.get((int) _idIndex);

                        // An existing inventory stack grows by count2. If there is none, the
                        // detached letter stack is reused with its count set to count2 and put
                        // back under that index.
                        if (currentStack != null) {
                            currentStack.count += count2;
                        } else if (stack != null) {
                            stack.count = count2;

                            itemMap.put((int) _idIndex, stack);
                        }

                        {
                            FlaggedCounter inventoryPanel = GameContext.ui.panels.counter;
                            int slotIndex = _idIndex;
                            if (inventoryPanel == null) return;
                            // Only the affected inventory slot is refreshed, not the whole panel.
                            inventoryPanel.update(slotIndex);
                        }


                        {

                            LetterWriteActivity rodexWritePanel = GameContext.ui.panels.letterWriteActivity;
                            if (rodexWritePanel == null) return;
                            // The item id from the message is passed to the writer's setSubject.
                            rodexWritePanel.setSubject(itemId);
                        }
                    } else {

                        MessageView popUp = GameContext.ui.panels.messageView;

                        StringTable stringTable = GameContext.res.localization.strings;
                        if (stringTable == null) return;

                        String prompt = stringTable.get(2603);
                        if (popUp == null) return;
                        popUp.show(prompt, 0xffff00);
                    }
                }
            }

            break;

            // Shows the result of sending a letter. It sets the profile's zeny display from the
            // actor's balance, shows the mapped message and clears the write panel.
            case 0x16: {
                packetId = 0x9ed;

                int[] idsCLookup = GameEnumTables.getIdsC();

                if (buffer == null) return;
                byte lookupIndex = buffer.get();
                if (lookupIndex < 0 || lookupIndex >= idsCLookup.length) return;
                int idLookup = idsCLookup[lookupIndex];

                if (skip) return;

                {
                    ProfileFragment inventoryPanel = GameContext.ui.panels.profileFragment;
                    // Throws NullPointerException when the profile fragment is missing, unlike the
                    // other panels here, which are checked with an early return.
                    Objects.requireNonNull(inventoryPanel);
                    int balance = GameContext.world.actor.balance;
                    inventoryPanel.setZeny(balance);

                    MessageView statusBox = GameContext.ui.panels.messageView;

                    StringTable stringTable = GameContext.res.localization.strings;
                    // The received code is mapped through getIdsC and then through lookup to a
                    // string-table id.
                    int element = GameEnumTables.lookup(idLookup);

                    if (stringTable == null) return;
                    String prompt = stringTable.get(element);
                    if (statusBox == null) return;
                    statusBox.show(prompt, 0xffff00);

                    LetterWriteActivity writePanel = GameContext.ui.panels.letterWriteActivity;
                    if (writePanel == null) return;
                    writePanel.clear();
                }
            }

            break;

            // Shows a message mapped through getIdsD. If the open letter matches the uid and kind,
            // it also calls setOpacity(0L) on the read view.
            case 0x17: {
                packetId = 0x9f2;

                if (buffer == null) return;
                long a = buffer.getLong();

                int[] idsBLookup = GameEnumTables.getIds();

                if (buffer == null) return;
                byte indexA = buffer.get();
                if (indexA < 0 || indexA >= idsBLookup.length) return;
                int valA = idsBLookup[indexA];

                int[] idsCLookup = GameEnumTables.getIdsD();

                if (buffer == null) return;
                byte indexB = buffer.get();
                if (indexB < 0 || indexB >= idsCLookup.length) return;
                int valB = idsCLookup[indexB];

                if (skip) return;

                {
                    MessageView popUp = GameContext.ui.panels.messageView;

                    StringTable stringTable = GameContext.res.localization.strings;

                    int element = GameEnumTables.lookupNameB(valB);

                    if (stringTable == null) return;
                    String prompt = stringTable.get(element);
                    if (popUp == null) return;
                    popUp.show(prompt, 0xffff00);

                    {
                        LetterReadView letterReadView = GameContext.ui.panels.letterReadView;
                        ItemRecord2 current = letterReadView.current;

                        // The letter is matched by uid and mapped kind, as in 0x10 and 0x11.
                        if (current != null && current.uid == a && current.kind == valA) {

                            letterReadView.setOpacity(0L);
                        }
                    }
                }
            }

            break;

            // Forwards a box id and two shorts to the write panel's update with no name.
            case 0x18: {
                packetId = 0xa14;

                if (buffer == null) return;
                int boxId = buffer.getInt();

                if (buffer == null) return;
                short lettersIndex = buffer.getShort();

                if (buffer == null) return;
                short itemIndex = buffer.getShort();

                if (skip) return;

                {
                    LetterWriteActivity rodexWritePanel = GameContext.ui.panels.letterWriteActivity;
                    if (rodexWritePanel == null) return;
                    rodexWritePanel.update(boxId, lettersIndex, itemIndex, null);
                }
            }

            break;

            // Like 0x18 but with a 24-byte name. A zero first int is treated as a failed lookup
            // and shows string 2616 instead of updating the writer.
            case 0x19: {
                packetId = 0xa51;

                if (buffer == null) return;
                int array = buffer.getInt();

                if (buffer == null) return;
                short lettersIndex = buffer.getShort();

                if (buffer == null) return;
                short itemIndex = buffer.getShort();

                String name = StringTable.readString(buffer, 24, 3);

                if (skip) return;

                {
                    // Any nonzero value counts as success and is passed on unchanged as the first
                    // argument of update.
                    if (array != 0) {
                        LetterWriteActivity rodexWritePanel = GameContext.ui.panels.letterWriteActivity;
                        if (rodexWritePanel == null) return;
                        rodexWritePanel.update(array, lettersIndex, itemIndex, name);
                    } else {

                        MessageView popUp = GameContext.ui.panels.messageView;

                        StringTable stringTable = GameContext.res.localization.strings;
                        if (stringTable == null) return;

                        String prompt = stringTable.get(2616);
                        if (popUp == null) return;
                        popUp.show(prompt, 0xffff00);
                    }
                }
            }

            break;

            // Turns the confirm dialog's button into a visible Close button wired to the dialog's
            // close listener. The int read first is not used.
            case 0x1a: {
                packetId = 0xb6;

                if (buffer == null) return;
                int val = buffer.getInt();
                if (skip) return;

                {

                    ConfirmDialog popUp = GameContext.ui.panels.confirmDialog;

                    // This reads popUp.button directly, so the dialog itself has to exist; only
                    // the button is null-checked.
                    Button button = popUp.button;
                    if (button == null) return;

                    button.setText("Close");
                    button.setVisibility(View.VISIBLE);

                    button.setOnClickListener(popUp.closeListener);
                }
            }

            break;

            // Adds one page of text to the confirm dialog. The count bytes after the page number
            // are converted to text with DigestHolder.hash and appended as a new line.
            case 0x1b: {
                packetId = 0xb4;
                if (buffer == null) return;
                int page = buffer.getInt();

                if (count < 0 || count > buffer.remaining()) return;
                byte[] data = new byte[count];

                if (buffer == null) return;
                buffer.get(data);

                if (skip) return;

                {
                    ConfirmDialog popUp = GameContext.ui.panels.confirmDialog;

                    // Both the byte array and its length count are passed on, along with the mode
                    // value 3.
                    String encodedText = DigestHolder.hash(data, count, 3);

                    TextView label = popUp.text;
                    if (label == null) return;

                    // When the label is still empty, this is the first page, so the button is
                    // hidden. It stays hidden until a 0x1c (Next) or 0x1a (Close) message shows it
                    // again.
                    if (label
                            .getText() == null || label.getText().length() < 1) {
                        Button button = popUp.button;
                        if (button == null) return;

                        button.setVisibility(View.INVISIBLE);
                    }

                    // Appending instead of replacing lets several pages build up in one label,
                    // each ending with a newline.
                    label.append(MainUiState.toSpanned(
                            new StringBuilder()
                                    .append(encodedText)
                                    .append("\n")
                                    .toString()
                            , false));

                    // The page number is stored before refresh so the dialog redraws with the
                    // current page.
                    popUp.pageNo = page;

                    popUp.refresh();
                }
            }

            break;

            // Shows the dialog button as Next, wired to the next-page listener, so the user can
            // ask for the following page.
            case 0x1c: {
                packetId = 0xb5;
                if (buffer == null) return;
                int pageNo = buffer.getInt();
                if (skip) return;

                {
                    ConfirmDialog popUp = GameContext.ui.panels.confirmDialog;

                    Button button = popUp.button;
                    if (button == null) return;

                    button.setText("Next");
                    button.setVisibility(View.VISIBLE);

                    button.setOnClickListener(popUp.nextListener);
                }
            }

            break;

            // Any other kind is treated as a timing reply. It measures the round trip since the
            // ping was sent and updates the connection's clock offset.
            default: {
                packetId = 0x7f;

                if (buffer == null) return;
                int val = buffer.getInt();
                if (skip) return;

                PacketConnection networkAdapter = GameContext.connection;
                // Copies the send time from PingTimer onto the connection, so latency is measured
                // from that moment.
                networkAdapter.pingSentAt = PingTimer.sentAt;
                long now = System.currentTimeMillis();
                PacketConnection current = GameContext.connection;
                // Latency is the time now minus the copied send time. For example, a ping sent at
                // 1000 ms and answered at 1080 ms gives 80.
                networkAdapter.latency = now - current.pingSentAt;
                // half the round trip approximates the one-way delay
                current.offset = DigestHolder.computeOffset(val) - GameContext.connection.latency / 2L;

            }
            break;
        }
    }

    /**
     * Reacts to changed setting indices: a is the primary, h the tertiary and x the secondary.
     * Each index must lie in its SettingTables array, and a popup is shown only when the mapped
     * value differs from the one stored on the slot table. Afterwards the dialog panel is
     * dismissed if it is visible.
     */
    public static void updateLabels(short a, byte h, byte x) {
        String message;

        // A missing slot table is created here, so the later reads of table fields find an object.
        SlotTable2 slotTable = GameContext.world.actor.slotTable;

        if (slotTable == null) {
            GameContext.world.actor.slotTable = new SlotTable2();
        }

        {
            // Builds the shared prefix (string 292 followed by " - ") that starts every popup
            // below. A missing string table returns before any setting is checked.
            StringBuilder stringBuilder = new StringBuilder();

            StringTable strings = GameContext.res.localization.strings;
            if (strings == null) return;

            stringBuilder.append(strings.get(292));
            stringBuilder.append(" - ");

            message = stringBuilder.toString();
        }

        // A negative index, such as the -1 passed by case 0x01, fails this check and skips the
        // primary setting entirely.
        if (a >= 0 && a < SettingTables.primaryValues().length) {
            int val = SettingTables.primaryValues()[a];

            SlotTable2 table = GameContext.world.actor.slotTable;
            // The new value is stored before the popup, so the same value arriving again shows
            // nothing.
            if (table.primarySetting != val) {
                table.primarySetting = val;
                String label;

                {
                    StringBuilder stringBuilder = StringHelper.newBuilder(message);

                    StringTable strings = GameContext.res.localization.strings;
                    if (strings == null) return;

                    stringBuilder.append(strings.get(293));
                    stringBuilder.append(" : ");
                    label = stringBuilder.toString();
                }

                {
                    StringBuilder stringBuilder = StringHelper.newBuilder(label);
                    StringTable strings = GameContext.res.localization.strings;
                    int valueId;
                    // Chooses string 288 when the value is 1 and 289 for any other value. The
                    // popup reads prefix, string 293, " : ", then that string.
                    if (val == 1) {
                        valueId = 288;
                    } else {
                        valueId = 289;
                        if (strings == null) return;
                    }

                    stringBuilder.append(strings.get(valueId));

                    label = stringBuilder.toString();
                }

                {
                    MessageView popUp = GameContext.ui.panels.messageView;
                    if (popUp == null) return;
                    popUp.show(label, 0xffff00);
                }
            }
        }

        // The secondary setting follows the same pattern with strings 294, 290 and 291. Here the
        // label is built before the change check, and the popup is shown only on a change.
        if (x >= 0 && x < SettingTables.secondaryValues().length) {
            String label;
            {
                StringBuilder stringBuilder = StringHelper.newBuilder(message);
                StringTable strings = GameContext.res.localization.strings;
                if (strings == null) return;
                stringBuilder.append(strings.get(294));
                stringBuilder.append(" : ");

                label = stringBuilder.toString();
            }
            // The index was range-checked above, so this read stays inside the array.
            int val = SettingTables.secondaryValues()[x];

            SlotTable2 table = GameContext.world.actor.slotTable;
            if (table.secondarySetting != val) {
                table.secondarySetting = val;
                {
                    StringBuilder stringBuilder = StringHelper.newBuilder(label);
                    StringTable strings = GameContext.res.localization.strings;
                    int valueId;
                    if (val == 1) {
                        valueId = 290;
                    } else {
                        valueId = 291;
                        if (strings == null) return;
                    }
                    stringBuilder.append(strings.get(valueId));

                    label = stringBuilder.toString();
                }

                {
                    MessageView popUp = GameContext.ui.panels.messageView;
                    if (popUp == null) return;
                    popUp.show(label, 0xffff00);
                }
            }
        }

        // The tertiary setting uses strings 739, 740 and 741 and is stored in tertiarySetting.
        if (h >= 0 && h < SettingTables.tertiaryValues().length) {
            String label;
            {
                StringBuilder stringBuilder = StringHelper.newBuilder(message);

                StringTable strings = GameContext.res.localization.strings;
                if (strings == null) return;

                stringBuilder.append(strings.get(739));
                stringBuilder.append(" : ");
                label = stringBuilder.toString();
            }
            int val = SettingTables.tertiaryValues()[h];

            SlotTable2 table = GameContext.world.actor.slotTable;
            if (table.tertiarySetting != val) {
                table.tertiarySetting = val;

                {
                    StringBuilder stringBuilder = StringHelper.newBuilder(label);
                    StringTable strings = GameContext.res.localization.strings;
                    int valueId;
                    if (val == 1) {
                        valueId = 740;
                    } else {
                        valueId = 741;
                        if (strings == null) return;
                    }
                    stringBuilder.append(strings.get(valueId));

                    label = stringBuilder.toString();
                }

                {
                    MessageView popUp = GameContext.ui.panels.messageView;
                    if (popUp == null) return;
                    popUp.show(label, 0xffff00);
                }
            }
        }

        // This runs only when no earlier step returned. The dialog panel is closed only if it is
        // currently showing.
        DialogPanel panel = GameContext.ui.panels.panel;

        if (panel == null) return;

        if (panel.isVisible()) {
            DialogPanel gridTab = GameContext.ui.panels.panel;

            if (gridTab == null) return;

            gridTab.dismiss();
        }
    }
}
