/*
 * Decodes a packet holding an action index, two ints and a name, then acts on the code the index
 * maps to. Code 0 shows a formatted message, appends a new ItemRecord to the player's equipped
 * array, stores the name under the second int in the name cache, and refreshes the equip and
 * ability panels when they are visible. Codes 1 to 3 only show a message from the string table.
 * Other codes, and indices outside the table, change nothing.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

public class InventoryUpdatePacket extends PacketBase {

   @Override
   public void read(ByteBuffer buffer, int bodyLength, boolean discard, int protocolVersion) {
      // The opcode is set before any read, so it is assigned even if a read throws.
      this.opcode = 521;
      if(buffer == null) {
         new PaintHelper().getTrimPathStart();
      } else {
         // Layout: short action index, int itemId, int itemCode, then the name read by
         // StringTable.read(buffer, 24, 3).
         short actionIndex = buffer.getShort();
         if(buffer == null) {
            new AlertHelper().toString();
         } else {
            int itemId = buffer.getInt();
            if(buffer == null) {
               new ByteScrambler2().scramble((byte) 3, (byte) 1);
            } else {
               int itemCode = buffer.getInt();
               String playerName = StringTable.read(buffer, 24, 3);
               // When discard is true, the body has still been read past, but no state is touched.
               if(!discard) {
                  MessageView messageView;
                  String messageStr;
                  // The index selects an entry of table4, which actionCode turns into the code
                  // tested below; a negative or too-large index, such as 5 for a five-entry table,
                  // makes the packet a no-op after reading.
                  int[] actionNames = StringHelper.table4();
                  if(actionIndex < 0 || actionIndex >= actionNames.length) {
                     return;
                  }

                  int actionCode = ActionTable.actionCode(actionNames[actionIndex]);
                  if(actionCode == 0) {
                     StringTable table = GameContext.resources.text.strings;
                     if(table == null) {
                        Intent intent = new Intent();
                        (new ComponentActivity()).startActivityForResult(intent, -6);
                        return;
                     }

                     // String 822 is used as a format string with the name as its single argument.
                     messageStr = String.format(table.get(822), playerName);
                     messageView = GameContext.ui.mainUi.messages;
                     if(messageView == null) {
                        new ActionHelper().compute((byte) 5, (byte) 3);
                        return;
                     }

                     messageView.show(messageStr, 65535);
                     ActorState me = GameContext.world.player;
                     // Grows equipped by one slot via a copy; the new last slot stays null until
                     // the record is written two steps later, through the array read back from the
                     // player.
                     ItemRecord[] itemRecords = me.equipped;
                     me.equipped = Arrays.copyOf(itemRecords, itemRecords.length + 1);
                     HashMap<Integer, String> idToName = GameContext.caches.nameById;
                     Integer key = itemCode;
                     if(idToName == null) {
                        new ByteHelper2().compute((byte) 4, (byte) 5);
                        return;
                     }

                     // The name is stored under itemCode and replaces any earlier name for that
                     // code.
                     idToName.put(key, playerName);
                     itemRecords = GameContext.world.player.equipped;
                     // Fills the last slot of the grown array; for example, index 3 after growing
                     // from 3 to 4 records.
                     itemRecords[itemRecords.length - 1] = new ItemRecord(itemId, itemCode, true);
                     DialogPanel equipPanel = GameContext.ui.mainUi.equipPanel;
                     if(equipPanel == null) {
                        Object expected = new Object();
                        new MapHelper<>().fail(-4, expected);
                        return;
                     }

                     // Panels are refreshed only when they are visible; hidden ones are left
                     // untouched.
                     if(equipPanel.isVisible()) {
                        DialogPanel itemPagerAdapter = GameContext.ui.mainUi.equipPanel;
                        if(itemPagerAdapter == null) {
                           Vector<Byte> obj = new Vector<>();
                           new RarVm().setInt(obj, -5, -6);
                           return;
                        }

                        itemPagerAdapter.refresh();
                     }

                     DialogPanel detailPanel = GameContext.ui.mainUi.abilityPanel;
                     if(detailPanel == null) {
                        Object unexpectedStream = new Object();
                        new MapHelper<>().fail(-21256, unexpectedStream);
                        return;
                     }

                     if(detailPanel.isVisible()) {
                        DebugTrace tracker = GameContext.ui.mainUi.abilityPanel;
                        if(tracker == null) {
                           LinkedList<InventoryItemView> entries = new LinkedList<>();
                           new TradeActivity().fail(true, entries);
                           return;
                        }

                        tracker.refresh();
                     }
                  } else if(actionCode == 1) {
                     StringTable table = GameContext.resources.text.strings;
                     if(table == null) {
                        GlMatrix matrix = new GlMatrix();
                        GlMatrix.copy(matrix);
                        return;
                     }

                     // Codes 1 and 3 format strings 823 and 821 with the name, and code 2 shows
                     // string 820 as it is; all three pass the same second argument to show, which
                     // differs from the one used by code 0.
                     messageStr = String.format(table.get(823), playerName);
                     messageView = GameContext.ui.mainUi.messages;
                     if(messageView == null) {
                        new ByteTableCipher().encode((byte) 0, (byte) 7);
                        return;
                     }

                     messageView.show(messageStr, 16711680);
                  } else {
                     if(actionCode == 2) {
                        StringTable table = GameContext.resources.text.strings;
                        if(table == null) {
                           new FieldReporter().toString();
                           return;
                        }

                        messageStr = table.get(820);
                        messageView = GameContext.ui.mainUi.messages;
                        if(messageView == null) {
                           new ByteTableCipher().encode((byte) 0, (byte) 7);
                           return;
                        }

                        messageView.show(messageStr, 16711680);
                        return;
                     }

                     if(actionCode == 3) {
                        StringTable table = GameContext.resources.text.strings;
                        if(table == null) {
                           new SteeringState().onPrepare();
                           return;
                        }

                        messageStr = String.format(table.get(821), playerName);
                        messageView = GameContext.ui.mainUi.messages;
                        if(messageView == null) {
                           new ByteTableCipher().encode((byte) 0, (byte) 7);
                           return;
                        }

                        messageView.show(messageStr, 16711680);
                     }
                  }
               }

            }
         }
      }
   }
}
