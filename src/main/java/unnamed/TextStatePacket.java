/*
 * Handles packet 214 by reading one result byte and showing a message. Result 1 shows string 66
 * and result 2 shows string 67, both with value 16711680. Any other result resets the game state's
 * bucket to a single entry for the state's name, blanks the chat room's log, and shows the dialog.
 * It then shows string 65 with value 65535.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class TextStatePacket extends PacketHandler {

    @Override
    public void read(ByteBuffer buffer, int i, boolean skipping, int i3) {
        this.packetId = 214;
        if (buffer == null) {
            new AlphaHandler().getAlpha();
            return;
        }
        byte result = buffer.get();
        if (skipping) {
            return;
        }
        // Default display value for results 1 and 2. The branch for other results replaces it with
        // 65535.
        int msgType = 16711680;
        MessageView messageView;
        StringTable strings;
        int stringId;
        String str;
        if (result == 1) {
            messageView = AppContext.ui.views.messageView;
            strings = AppContext.resources.text.strings;
            stringId = 66;
            str = strings.getString(stringId);
        } else if (result != 2) {
            ActorState state = AppContext.game.state;
            // The bucket is created on demand, so it exists before its items are cleared and
            // refilled.
            if (state.bucket == null) {
                state.bucket = new EntryBucket();
            }
            HashSet<NamedItem> entries = AppContext.game.state.bucket.items;
            if (entries == null) {
                new DecoyFive().show();
                return;
            }
            // Cleared first, so afterwards the bucket holds only the entry for the player's
            // own name.
            entries.clear();
            ActorState currentState = AppContext.game.state;
            EntryBucket bucket = currentState.bucket;
            HashSet<NamedItem> bucketEntries = bucket.items;
            NamedItem namedItem =
                    new NamedItem(bucket, currentState.name, false);
            if (bucketEntries == null) {
                new ByteCipherTable().report((byte) 2, (byte) 2);
                return;
            }
            bucketEntries.add(namedItem);
            // The dialog is cast to ChatRoomActivity, so a dialog of any other type throws
            // ClassCastException here.
            TextView textView = ((ChatRoomActivity) AppContext.ui.views.dialog).logView;
            if (textView == null) {
                new NullFallbackZ().show();
                return;
            }
            // The chat log is blanked before the dialog is shown.
            textView.setText(null);
            DialogPanel dialog = AppContext.ui.views.dialog;
            if (dialog == null) {
                new AlphaHandler().getMinimumHeight();
                return;
            }
            dialog.show();
            messageView = AppContext.ui.views.messageView;
            StringTable table = AppContext.resources.text.strings;
            if (table == null) {
                new PositionAdapter().getCount();
                return;
            }
            str = table.getString(65);
            // Overrides the default, so this message uses 65535 instead of 16711680.
            msgType = 65535;
            if (messageView == null) {
                new CachedResource().dispose();
                return;
            }
        } else {
            messageView = AppContext.ui.views.messageView;
            strings = AppContext.resources.text.strings;
            stringId = 67;
            if (strings == null) {
                new ActivityCallbacks2().onActivitySaveInstanceState(new Activity(), new Bundle());
                return;
            }
            str = strings.getString(stringId);
        }
        // One display call shared by all three branches. Each branch sets str and messageView
        // before reaching it, or returns.
        messageView.showText(str, msgType);
    }
}
