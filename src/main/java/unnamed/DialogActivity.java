package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * Shows a message in a dialog on the UI thread: the text in its colour, and a second text in its
 * own colour when there is one, with OK and Exit (which ends the program). The dialog becomes the
 * hub's progressDialog, in place of the one before: HotkeyBar.showDesc closes that first, and so
 * does this when both were posted at once.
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
        if (this.hotkeyBar.progressDialog != null) {
            // one posted before the last was shown
            this.hotkeyBar.progressDialog.dismiss();
        }
        ProgressDialog dialog = new ProgressDialog(AppContext.activity);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Exit", new ExitOnClickListener2(this));
        dialog.show();
        this.hotkeyBar.progressDialog = dialog;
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
