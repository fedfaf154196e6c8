package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches an input item's text: the clear button shows only while there is text, and ok is
 * enabled only then.
 */
public class InputTextWatcher implements TextWatcher {
    public final DialogInputItem item;

    public InputTextWatcher(DialogInputItem item) {
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = s.length() > 0;
        if (item.clearButton != null) {
            item.clearButton.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
        }
        if (item.okButton != null) {
            item.okButton.setEnabled(hasText);
        }
    }
}
