/*
 * Reads a buffer through the DataBuffer base read and then, unless the read was flagged as
 * handled, shows an untitled Android alert dialog whose message is text converted from the stored
 * byte value.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public class MessageDialogHandler extends DataBuffer {
   public MessageDialogHandler() {
      super(3, (EmptyHolder)null);
   }

   @Override
   public void read(ByteBuffer buffer, int code, boolean handled, int extra) {
      // The base read runs before the handled check, so it happens for handled and unhandled reads
      // alike.
      super.read(buffer, code, handled, extra);
      if (!handled) {
         AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.context);
         if (builder == null) {
            (new StatusReporter()).report(-3, 1, true);
         } else {
            builder = builder.setTitle((CharSequence)null);
            String message = DigestHolder.toText((byte[])this.value, 3);
            if (builder == null) {
               (new ConstantHelper()).setAlpha(5);
            } else {
               builder = builder.setMessage(message);
               if (builder == null) {
                  (new MultiIntPacket()).getId();
               } else {
                  builder.show();
               }
            }
         }
      }
   }
}
