package unnamed;

import android.view.View;

/**
 * Ability panel: brings its buttons up to date with the player and the selection.
 */
public class Button5ClickListener implements View.OnClickListener {

    public final DebugTrace trace;

    public Button5ClickListener(DebugTrace trace) {
        this.trace = trace;
    }

    @Override
    public void onClick(View v) {
        trace.updateButtons();
        trace.refreshSelection();
    }
}
