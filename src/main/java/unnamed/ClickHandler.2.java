package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class ClickHandler
implements View.OnClickListener {
    public final DebugTrace dialog;

    public ClickHandler(DebugTrace debugTrace) {
        this.dialog = debugTrace;
    }

    /**
     * Closes the dialog, clears the message view, then puts the owner actor's info text into the
     * input field. Each null check returns and skips the later steps.
     */
    @Override
    public void onClick(View view) {
        DialogPanel dialogPanel = this.dialog;
        if (dialogPanel == null) {
            ErrorReporterN errorReporterN = new ErrorReporterN();
            errorReporterN.reportError();
            return;
        }
        dialogPanel.close();
        MessageView messageView = GameContext.activity.mainUi.messageView;
        if (messageView == null) {
            AlertHelper alertHelper = new AlertHelper();
            alertHelper.toString();
            return;
        }
        messageView.clear();
        // The input is filled after clear(), so clearing does not wipe the actor's text.
        AutoCompleteTextView autoCompleteTextView = GameContext.activity.mainUi.messageView.input;
        Actor actor = this.dialog.owner.actor;
        if (actor == null) {
            ByteMixer3 byteMixer3 = new ByteMixer3();
            byteMixer3.reportError();
            return;
        }
        String string = actor.getInfo().text;
        if (autoCompleteTextView == null) {
            PaintHelper paintHelper = new PaintHelper();
            paintHelper.getTrimPathStart();
            return;
        }
        autoCompleteTextView.setText(string);
    }
}
