/*
 * Handles the clear button of a ChatInputView. It empties the input text and hides the button, and
 * when a connection exists it sends an ItemEvent built from the view's eventCode and 25.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ClearButtonClickListener implements View.OnClickListener {
    public final ChatInputView panel;

    public ClearButtonClickListener(final ChatInputView panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View v) {
        final ChatInputView inputView = this.panel;
        final TextView def = inputView.inputText;

        if (def == null) {
            new ColorHelper().reportMissing((byte) 6, (byte) 0);
            return;
        }

        def.setText("");

        final Button clearButton = inputView.clearButton;
        if (clearButton == null) {
            new DialogFallback().mutate();
            return;
        }

        // 4 is View.INVISIBLE, so the button keeps its layout space while hidden.
        clearButton.setVisibility(4);
        final PacketConnection connection = AppContext.connection;
        // Without a connection the text and button are still reset locally; only the event is
        // skipped.
        if (connection != null) {
            final ItemEvent itemEvent = new ItemEvent(inputView.eventCode, 25);
            if (connection == null) {
                final ItemStack[] stacks = new ItemStack[3];
                new LetterReadView().setItems(stacks);
                return;
            }
            connection.send(itemEvent);
        }
    }
}
