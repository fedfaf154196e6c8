package unnamed;

import android.view.View;

/**
 * Opens the chat view when its input gets the focus.
 */
public class FocusListener implements View.OnFocusChangeListener {
    public final MessageView messageView;

    public FocusListener(MessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            messageView.show();
        }
    }
}
