/*
 * Reads a packet payload of p bytes and, unless silent, shows a dialog, then tears down the
 * current main UI state. The dialog text is a size-mismatch notice when p is not a multiple of 20,
 * else string 0x714. After showing it, the main UI dialog is dismissed, the session's pending
 * value cleared, the animation helper cancelled, and a SlotUpdateTask for that helper and its slot
 * holder queued on the shared executor.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public class ChunkReceiver extends PacketBase {

    @Override
    public void read(ByteBuffer buffer, int p, boolean silent, int p2)
    {

        packetId = 0x840;
        byte[] rewards = new byte[p];
        if (buffer == null) {
            new ByteFailureHandler().report();
            return;
        }
        // Consumes the payload before the silent check, so the buffer moves past p bytes in silent
        // mode too; fewer remaining bytes throw BufferUnderflowException.
        buffer.get(rewards);
        if (silent) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(GameContext.activity);
        String message;
        // For example p = 40 passes and p = 30 gets the mismatch text; either way the teardown
        // below still runs.
        if (p % 20 != 0) {
            message = "Data size mismatch, length % 20 != 0";
        } else {
            StringTable strings = GameContext.resources.strings;
            if (strings == null) {
                new KeyedByteMixer().mix((byte) 0b11, (byte) 0b111);
                return;
            }
            message = strings.getString(0x714);
            if (builder == null) {
                new Vector3().reset();
                return;
            }
        }
        builder.setMessage(message);
        if (builder == null) {
            Object o = new Object();
            new MapHelper<>().track(o);
            return;
        }
        builder.show();

        var state = GameContext.activity.mainUi;
        if (state == null) {
            new MapHelper<>().report(2);
            return;
        }
        state.dismissDialog();
        GameContext.session.pending = null;
        var dialog = GameContext.activity.mainUi.animHelper;
        if (dialog == null) {
            new ColorHelper().warn((byte) 1, (byte) 4);
            return;
        }
        dialog.cancel();


        dialog = GameContext.activity.mainUi.animHelper;
        var slots = dialog.slotHolder;
        SerialExecutor serialExecutor = GameContext.executor;
        var updateTask = new SlotUpdateTask(dialog, slots);
        if (serialExecutor == null) {
            new ActivityHelper2().onStop();
            return;
        }
        serialExecutor.execute(updateTask);
    }
}
