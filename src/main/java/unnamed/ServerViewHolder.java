package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One row of the server list: the server, its views once the row is built, and the last ping.
 * A ping of -1 means no result yet, -2 that the server could not be reached.
 */
public class ServerViewHolder {
    public final ServerInfo info;
    /** The same server, read for its extra delay when the ping is shown. */
    public final ServerInfo stats;
    public final int index;
    public final boolean compact;
    public RelativeLayout layout;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView pingText;
    public ProgressBar progressBar;
    public ImageView[] imageViews = new ImageView[3];
    public int pingMs = -1;

    public ServerViewHolder(ServerInfo info, int index, boolean compact) {
        this.info = info;
        this.stats = info;
        this.index = index;
        this.compact = compact;
    }
}
