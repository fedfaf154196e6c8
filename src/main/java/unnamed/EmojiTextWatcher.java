/*
 * Watches text changes and passes newly added text to InputManager. In modes 0 and 3 it registers
 * one lazily created handler with the manager. In mode 1 it applies spans to the changed range
 * right away. refresh runs the whole editable through InputManager.applyText and restores the
 * selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;

    /**
     * When true, text is processed even if InputManager is not ready.
     */
    public boolean enabled;

    /**
     * Set to true by the constructor. Nothing is processed while it is false.
     */
    public boolean active;

    /**
     * Created once, on first use, and then reused for every later change.
     */
    public EventHandlerBase handler;

    public EmojiTextWatcher(EditText editText, boolean enabled) {
        this.editText = editText;
        this.enabled = enabled;
        active = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText editText = this.editText;
        if(editText == null) {new VectorPath().getTrimPathStart();return;}
        /*
         * See if we should attach to this EditText in interactive mode.
         */
        if (editText.isInEditMode() || !active || !(enabled || InputManager.isReady())) {
            return;
        }

        /*
         * Only apply spans when text was added or replaced.
         */
        if(before > count) {
            // Equal lengths still pass, as when before is 2 and count is 2. A shrink, such as
            // before 3 and count 1, returns here.
            return;
        }

        /*
         * Spans can only be set on Spannable text.
         */
        else if(!(s instanceof Spannable)) {
            return;
        }

        final InputManager inputManager = InputManager.getInstance();
        if(inputManager == null) {new KeyedByteMixer().report((byte)4,(byte)5);return;}
        // Any mode other than 0, 1 or 3 does nothing.
        switch(inputManager.getMode()) {
            case 0:
            case 3:
            {
                /* Hand the text over to the handler. */
                final InputManager backgroundManager = InputManager.getInstance();
                if(handler == null) {
                    handler = new WeakEditTextWatcher(editText);
                }
                if(backgroundManager == null) {new BlockCipherEngine().log((byte)0,(byte)4);return;}
                backgroundManager.addHandler(handler);
                break;
            }
            case 1:
            {
                /* Apply spans to the changed range right away. */
                final InputManager foregroundManager = InputManager.getInstance();
                if(foregroundManager == null) {new VectorPath().setFillColor(~3);return;}
                // The range from start to start + count covers exactly the newly inserted
                // characters.
                foregroundManager.applySpans((Spannable) s, start, start + count, Integer.MAX_VALUE,
                        0);
                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    /**
     * Acts only when emojiCount is exactly 1 and the EditText is non-null and attached to a
     * window.
     */
    public static void refresh(EditText editText, int emojiCount) {
        if (emojiCount != 1) {
            return;
        }

        if (editText != null) {
            if(editText == null) {new KeyTable().report((byte)1,(byte)1);return;}
            if (!editText.isAttachedToWindow()) {
                return;
            }


           if(editText == null) {new AlertHelper().reset();return;}
            Editable editable = editText.getEditableText();

            // The selection is read before applyText, which works on the same editable. A missing
            // bound reads as a negative value.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            final InputManager inputManager = InputManager.getInstance();
           if(inputManager == null) {new DataCipher().report((byte)2,(byte)1);return;}
            inputManager.applyText(editable);
            // Restores both bounds, or only the one that is non-negative.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }
}
