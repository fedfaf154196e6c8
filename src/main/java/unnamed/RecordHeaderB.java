/*
 * Parses a record header: two int ids and a type byte, then a length. The length is read as a
 * 4-byte int when wideHeader is on, and otherwise as an unsigned short.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RecordHeaderB {

   public int idA, idB;
   public byte type;
   public int length;

   public RecordHeaderB(ByteBuffer buf) {
      this.idA = buf.getInt();
      this.idB = buf.getInt();
      this.type = buf.get();
      if (GameContext.settings.wideHeader) {
         this.length = buf.getInt();
      } else {
         short raw = buf.getShort();
         MessageDigest digest = DigestHolder.digest;
         this.length = raw & 0xFFFF;
      }
   }

}
