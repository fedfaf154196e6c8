/*
 * Decodes a list of record entries and, unless discarding, fills the main UI's item list with them
 * and opens it.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class ItemListPacket3 extends PacketBase {

   @Override
   public void read(ByteBuffer buffer, int bodyLength, boolean discard, int protocolVersion) {
      this.opcode = 2517;
      // bodyLength is used as an entry count and must not exceed the remaining bytes, so a count
      // of 100 with 40 bytes left throws before any array is allocated; a negative count also
      // throws.
      if(bodyLength < 0 || bodyLength > buffer.remaining()) {
         throw new BufferUnderflowException();
      }

      RecordEntry[] entryArr = new RecordEntry[bodyLength];

      for(int entryCount = 0; entryCount < bodyLength; entryCount++) {
         entryArr[entryCount] = new RecordEntry(buffer);
      }

      // Entries are parsed even when discarding, so the buffer still moves past them.
      if(!discard) {
         ArrayHelper helper = GameContext.ui.mainUi.itemList;
         if(helper == null) {
            new BuilderHelper().build();
         } else {
            helper.fill(entryArr);
            ArrayHelper panel = GameContext.ui.mainUi.itemList;
            if(panel == null) {
               new ActivityHelper().onDestroy();
            } else {
               panel.open();
            }
         }
      }
   }
}
