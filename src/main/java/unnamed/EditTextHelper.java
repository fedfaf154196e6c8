/*
 * Rejects a null EditText, then builds an EmojiEditTextHelper around it and exposes it as base.
 */
package unnamed;

import android.widget.EditText;

public final class EditTextHelper {

    public final EmojiEditTextBase base;

    public EditTextHelper(EditText editText, boolean usePopup) {
        StringTable.checkNotNull(editText, "editText cannot be null");
        this.base = new EmojiEditTextHelper(editText, usePopup);
    }
}
