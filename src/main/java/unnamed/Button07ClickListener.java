package unnamed;

import android.view.View;

/**
 * Ability panel: closes the panel.
 */
public class Button07ClickListener implements View.OnClickListener {

    public final DebugTrace trace;

    public Button07ClickListener(DebugTrace trace) {
        this.trace = trace;
    }

    @Override
    public void onClick(View v) {
        trace.close();
    }
}
