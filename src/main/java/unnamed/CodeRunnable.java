/*
 * Runs as a task that sends one outgoing packet, carrying the stored code and an empty string,
 * over the shared AppContext connection when that connection is present.
 */
package unnamed;

public class CodeRunnable implements Runnable {
   public final int code;

   public CodeRunnable(int message) {
      this.code = message;
   }

   @Override
   public void run() {
      PacketConnection connection = AppContext.connection;
      OutgoingPacket packet = new OutgoingPacket(this.code, "");
      if (connection == null) {
         (new RotationHolder()).getRotation();
      } else {
         connection.send(packet);
      }
   }
}
