/*
 * Reads a small packet made of an action index and a level, and for a packet that is not final
 * turns the index into a screen response. The index picks a key from StringHelper.keys(), and
 * ActionTable.lookup maps that key to a case. Cases 0, 1, 2 and 4 show a string-table message in
 * red (0xFF0000). Case 3 resets the trade panel and opens it, titled with the player's name and
 * level. Any other result does nothing.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class ItemListPacket extends PacketHandler {

    public static void updateItemPanel(byte actionIndex, short level) {
        MessageView messageView;
        String msg;
        // actionIndex is a signed byte used directly as an array index, so it must fall within
        // keys().
        switch (ActionTable.lookup(StringHelper.keys()[actionIndex])) {
            case 0:
                messageView = AppContext.ui.panels.messageView;
                msg = AppContext.resources.texts.stringTable.getString(71);
                messageView.showMessage(msg, 0xFF0000);
                break;
            case 1:
                messageView = AppContext.ui.panels.messageView;
                msg = AppContext.resources.texts.stringTable.getString(72);
                messageView.showMessage(msg, 0xFF0000);
                break;
            case 2:
                messageView = AppContext.ui.panels.messageView;
                msg = AppContext.resources.texts.stringTable.getString(73);
                messageView.showMessage(msg, 0xFF0000);
                break;
            case 3:
                TradeActivity tradeView = AppContext.ui.panels.tradeActivity;
                tradeView.selectedIndex = 0;
                // The panel is toggled off and then on again, both times with null, before its
                // widgets are re-enabled and cleared.
                tradeView.setActive(false, null);

                tradeView.setActive(true, null);
                tradeView.itemList.setEnabled(true);
                tradeView.tradeList.setEnabled(true);
                tradeView.confirmButton.setEnabled(true);
                tradeView.confirmButton.setText("Ok");
                tradeView.nameInput.setEnabled(true);
                tradeView.nameInput.setText(null);
                tradeView.amountInput.setText(null);

                String playerName = AppContext.player.name;
                // With a player named Hero at level 12, the title reads "Hero (Lv 12)" and the
                // info line reads "Hero's items.".
                tradeView.titleView.setText(
                        new StringBuilder()
                                .append(playerName)
                                .append(" (Lv ")
                                .append(level)
                                .append(")")
                                .toString()
                );
                tradeView.infoView.setText(
                        new StringBuilder()
                                .append(playerName)
                                .append("'s items.")
                                .toString()
                );
                AppContext.ui.panels.tradeActivity.show();
                break;
            case 4:
                MessageView mv = AppContext.ui.panels.messageView;
                msg = AppContext.resources.texts.stringTable.getString(70);
                mv.showMessage(msg, 0xFF0000);
                break;
        }
    }

    @Override
    public void read(ByteBuffer data, int opcode1, boolean isFinal, int bodyLength) {
        // The opcode is always set to 0x1f5, whatever opcode1 holds.
        opcode = 0x1f5;
        // The body is laid out as one index byte, a four-byte int that is read and dropped, and a
        // two-byte level, so 7 bytes are consumed.
        byte actionIndex = data.get();
        // skipped int field
        data.getInt();
        short param2 = data.getShort();
        // A final packet is still read, so the buffer advances the same 7 bytes, but it makes no
        // change to the screen.
        if (isFinal == true) {
            return;
        }
        updateItemPanel(actionIndex, param2);
    }
}
