package unnamed;

import android.view.View;

/**
 * Ability panel: the status button shows the player's state afresh.
 */
public class Button13ClickListener implements View.OnClickListener {

    public final DebugTrace trace;

    public Button13ClickListener(DebugTrace trace) {
        this.trace = trace;
    }

    @Override
    public void onClick(View v) {
        trace.updateStatusButton();
    }
}
