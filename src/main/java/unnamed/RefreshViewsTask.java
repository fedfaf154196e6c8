/*
 * Invalidates the message view's autocomplete field and then its input field so both redraw. A
 * null autocomplete view stops the run before the input view is reached.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class RefreshViewsTask implements Runnable {

    public final MessageView messageView;

    public RefreshViewsTask(MessageView messageView) {
        this.messageView = messageView;
    }

    @Override public void run() {
        AutoCompleteTextView completeView = messageView.completeView;
        if (completeView == null) { return; }
        completeView.invalidate();
        EditText inputView = messageView.inputView;
        if (inputView == null) { return; }
        inputView.invalidate();
    }
}
