package unnamed;

import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * Shows a message in a dialog on the UI thread: the text in its colour, and a second text in its
 * own colour when there is one. The dialog becomes the hub's alertDialog.
 */
public class DialogActivity implements Runnable {
    public final HotkeyBar hotkeyBar;
    public final String text;
    public final String detail;
    public final int color;
    public final int detailColor;

    public DialogActivity(HotkeyBar hotkeyBar, String text, String detail, int color, int detailColor) {
        this.hotkeyBar = hotkeyBar;
        this.text = text;
        this.detail = detail;
        this.color = color;
        this.detailColor = detailColor;
    }

    @Override
    public void run() {
        SpannableStringBuilder message = new SpannableStringBuilder();
        append(message, this.text, this.color);
        if (this.detail != null) {
            message.append("\n");
            append(message, this.detail, this.detailColor);
        }
        this.hotkeyBar.alertDialog = new AlertDialog.Builder(AppContext.activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    private static void append(SpannableStringBuilder sb, String s, int color) {
        if (s == null) return;
        int start = sb.length();
        sb.append(s);
        if (color != -1) {
            sb.setSpan(new ForegroundColorSpan(color | 0xFF000000), start, sb.length(), 17);
        }
    }
}
