package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One row of the skill list: the player's skill entry, the row's views and its icon once loaded.
 * The row's button raises the skill a level; tapping a learned skill's row uses it at its level.
 */
public class Host {
    public final CacheEntry entry;
    public final int actionType;
    public RelativeLayout row;
    public ImageView icon;
    public TextView name;
    public TextView description;
    public TextView spText;
    public Button button;
    public Bitmap bitmap;
    public final View.OnClickListener buttonClick;
    public final View.OnClickListener rowClick;

    public Host(CacheEntry entry, int actionType) {
        this.entry = entry;
        this.actionType = actionType;
        this.buttonClick = view -> {
            PacketConnection connection = AppContext.connection;
            if (connection != null) {
                connection.send(new ItemEvent((short) entry.id));
            }
        };
        this.rowClick = view -> {
            if (entry.level > 0) {
                AppContext.activity.hotkeyBar.useEntry(entry, entry.level, null);
            }
        };
    }
}
