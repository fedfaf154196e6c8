/*
 * Picks its path from which constructor ran. With a dialog it closes the dialog and copies text
 * into the chat input. Otherwise it moves the item's index one step back, wrapping over nine
 * positions, and reapplies the item.
 */
package unnamed;

import android.view.View;

import android.widget.AutoCompleteTextView;

import java.util.Objects;

/**
 * Click handler of two screens: on the character maker it steps the hair colour back one place;
 * on a trace dialog it closes the dialog and puts the owner's info text into the chat input.
 */
public class ClickHandler implements View.OnClickListener {

    public final ActionItem2 item;

    public ClickHandler(ActionItem2 item, AnimationHelper owner) {
        this.item = item;
        this.dialog = null;
    }

    public final DebugTrace dialog;

    public ClickHandler(DebugTrace debugTrace) {
        this.dialog = debugTrace;
        this.item = null;
    }

    @Override
    public void onClick(View v) {
        // Only the second constructor sets the dialog, so a non-null dialog selects the dialog
        // path and the item is null on that path.
        if (dialog != null) {
            onDialogClick(v);
            return;
        }
        ActionItem2 item = this.item;
        ImageSource images = GameContext.imageSource;

        // Stepping back from 0 gives -1, which the first loop turns into 8, so repeated clicks
        // cycle 8, 7, ..., 0, 8.
        int index = item.index + -1;

        Objects.requireNonNull(images);

        // wrap the index into the range 0..8
        while (index < 0) {
            index += 9;
        }
        
        while (index > 8) {
            index -= 9;
        }

        // The wrapped index is stored on the item before apply runs.
        item.index = index;

        ActionItem2 item2 = this.item;

        if (item2 == null) {
            new AlphaHelper2().getColorFilter();
            return;
        }

        item2.apply();
    }

    public void onDialogClick(View view) {
        DialogPanel dialogPanel = this.dialog;
        if (dialogPanel == null) {
            ErrorReporterN errorReporterN = new ErrorReporterN();
            errorReporterN.reportError();
            return;
        }
        // The dialog is closed before any text is copied into the input.
        dialogPanel.close();
        MessageView messageView = GameContext.activity.mainUi.messageView;
        if (messageView == null) {
            AlertHelper alertHelper = new AlertHelper();
            alertHelper.toString();
            return;
        }
        messageView.clear();
        AutoCompleteTextView autoCompleteTextView = GameContext.activity.mainUi.messageView.input;
        Actor actor = this.dialog.selection.actor;
        if (actor == null) {
            ByteMixer3 byteMixer3 = new ByteMixer3();
            byteMixer3.reportError();
            return;
        }
        // The text comes from the actor in the dialog's current selection; setText replaces
        // whatever the input already held.
        String string = actor.getInfo().text;
        if (autoCompleteTextView == null) {
            PaintHelper paintHelper = new PaintHelper();
            paintHelper.getTrimPathStart();
            return;
        }
        autoCompleteTextView.setText(string);
    }

}
