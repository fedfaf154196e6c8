package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The message area of the chat room window: lines in their colours (RGB), shown in the bound text
 * view when there is one.
 */
public class ChatRoomPanel {
    public TextView view;
    public final ArrayList<CharSequence> lines = new ArrayList<CharSequence>();

    public void addMessage(String text, int rgb) {
        SpannableString line = new SpannableString(text + "\n");
        line.setSpan(new ForegroundColorSpan(0xff000000 | rgb), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.lines.add(line);
        if (this.view != null) {
            this.view.append(line);
        }
    }

    public void clear() {
        this.lines.clear();
        if (this.view != null) {
            this.view.setText("");
        }
    }
}
