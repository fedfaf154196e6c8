/*
 * Reads a record header from a ByteBuffer: two int ids, a type byte, then a length whose width
 * depends on the wideHeader setting.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RecordHeaderA {

   public int idA, idB;
   public byte type;
   public int length;

   public RecordHeaderA(RecordSource except, ByteBuffer buf) {
      this.idA = buf.getInt();
      this.idB = buf.getInt();
      this.type = buf.get();
      if (GameContext.settings.wideHeader) {
         this.length = buf.getInt();
      } else {
         short raw = buf.getShort();
         MessageDigest digest = DigestHolder.digest;
         // A narrow length is read unsigned, so 0xFFFF gives 65535.
         this.length = raw & 0xFFFF;
      }
   }

}
