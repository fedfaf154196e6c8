package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A navigation link in an NPC text: map name, x and y; a tap shows where it points.
 */
public class NaviSpan extends ClickableSpan {
    public final String map;
    public final int x;
    public final int y;

    public NaviSpan(String[] fields) {
        this.map = fields[0].trim();
        this.x = parse(fields[1]);
        this.y = parse(fields[2]);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View widget) {
        AppContext.activity.hotkeyBar.showShortMessage(this.map + " (" + this.x + ", " + this.y + ")", -1);
    }
}
