package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The bank's money lines: the balance kept in the bank and the zeny carried, which the deposit
 * and withdraw results set.
 */
public class TextDisplayPanel {
    public TextView statusLabel;
    public TextView scoreLabel;

    public TextDisplayPanel(Context context) {
        this.statusLabel = new TextView(context);
        this.scoreLabel = new TextView(context);
    }
}
