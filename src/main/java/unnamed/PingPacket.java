/*
 * Reads packet 426. The first int becomes the ping and a second int is consumed and dropped.
 * Unless silent is set, the ping goes to the current battle view when one exists.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PingPacket implements ChunkReader {
   public int ping;

   @Override
   public void read(ByteBuffer buffer, int length, boolean silent, int flags) {
      int value = buffer.getInt();
      this.ping = value;
      if (buffer != null) {
         // Reading this int still moves the buffer position past that field.
         buffer.getInt();
         if (silent) {
            return;
         }

         BattleView battleView = GameContext.battleView;
         int currentPing = this.ping;
         if (battleView != null) {
            battleView.setPing(currentPing);
            return;
         }

         new EquipPacket().type();
      } else {
         new ErrorCodeReporter().report();
      }

   }

   @Override
   public short getId() {
      return 426;
   }

   @Override
   public StatsEntry parseStats(ByteBuffer buffer) {
      return ProtocolUtils.readStats(this, buffer);
   }
}
