/*
 * Handles packet 721: reads count header records with the protocol's header format, consuming the
 * buffer even on failure, and hands them to RecordBatchProcessor only on success.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ItemListPacket4 extends PacketHandler {

   @Override
   public void handle(ByteBuffer buffer, int count, boolean failed, int extra) {
      packetId = 721;
      HeaderData[] headers = new HeaderData[count];
      int index = 0;

      while(index < count) {
         headers[index] = HeaderData.read(buffer, AppContext.protocol.headerFormat, false);
         ++index;
      }

      if (!failed) {
         RecordBatchProcessor.process(headers);
      }

   }
}
