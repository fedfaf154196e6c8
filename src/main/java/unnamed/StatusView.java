package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The HUD's status line, a text view where the player's stat values show.
 */
public class StatusView extends TextView {
    public StatusView(Context context) {
        super(context);
    }
}
