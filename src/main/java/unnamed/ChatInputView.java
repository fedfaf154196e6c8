package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * An input line with a clear button: the text typed, the button that empties it (shown while
 * there is text), the event code sent when it is cleared, and its mode.
 */
public class ChatInputView {
    public TextView inputText;
    public Button clearButton;
    public int eventCode;
    public int mode;

    /** Starts with an empty line. */
    public void prepare() {
        if (inputText != null) inputText.setText("");
        refresh();
    }

    /** Shows the clear button only while there is text. */
    public void refresh() {
        if (clearButton == null || inputText == null) return;
        clearButton.setVisibility(inputText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
