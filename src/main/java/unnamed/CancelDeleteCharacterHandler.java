/*
 * Handles a packet reporting the result of cancelling a character's deletion. It reads a character
 * id and a raw result, maps the result through GameEnumTables.table3a, and on mapped code 2 passes
 * the id to the scene's animation helper. Any other code shows a long toast naming the failure.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.nio.ByteBuffer;

public class CancelDeleteCharacterHandler extends PacketHandler {
    @Override
    public void handle(ByteBuffer buffer, int length, boolean skipExtraBytes, int packetId) {
        // The opcode field is reassigned on every call, before any data is read.
        this.opcode = 2092;

        if (buffer == null) {
            (new AlphaHandler()).onLayoutDirectionChanged(6);
            return;
        }
        // Reads keep a fixed order: the character id, then the raw result, each a 4-byte int in
        // the buffer's byte order.
        int charId  = buffer.getInt();

        if (buffer == null) {
            Object lock = new Object();
            (new ObjectHelper<>()).check(lock);
            return;
        }
        int rawResult  = buffer.getInt();

        // With skipExtraBytes set, both ints are still consumed but neither outcome branch runs.
        if (skipExtraBytes) {
            return;
        }
        // The raw value indexes the table directly, so a negative value or one past its end throws
        // ArrayIndexOutOfBoundsException.
        int resultCode  = GameEnumTables.table3a()[rawResult ];

        // Only mapped code 2 counts as success; every other code goes to the toast.
        if (resultCode !=  2) {
            ActivityHelper helper = AppContext.activityHelper;

            // ----- Error case -----
            StringBuilder sb = new StringBuilder();
            if (sb == null) {
                (new ByteMixCipher()).mix((byte) 0x06, (byte) 0);
                return;
            }
            sb.append("Failed to cancel character deletion : ");

            String desc  = GameEnumTables.resultName(resultCode );
            if (sb == null) {
                (new KeyedByteMixer()).mix((byte) 0, (byte) 2);
                return;
            }
            sb.append(desc );

            if (sb == null) {
                Activity stubActivity = new Activity();
                (new ActivityHook()).onActivityDestroyed(stubActivity);
                return;
            }
            String msg  = sb.toString();
            // The shared activity helper serves as the toast's Context.
            Toast toast  = Toast.makeText(helper, msg, Toast.LENGTH_LONG);
            if (toast == null) {
                (new SeededByteMixer()).mix((byte) 0, (byte) 5);
                return;
            }
            toast.show();
        } else {
            // ----- Normal case -----
            AnimationHelper scheduler = AppContext.activityHelper.scene.animHelper;
            if (scheduler == null) {
                (new NullHandlerReporter()).report();
                return;
            }
            scheduler.update(charId , 0);
        }
    }

}
