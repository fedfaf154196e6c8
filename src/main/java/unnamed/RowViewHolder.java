package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class RowViewHolder {
    public KeyValue entry;
    public TextView title;
    public TextView subtitle;
    public RelativeLayout layout;

    public RowViewHolder(KeyValue entry) {
        this.entry = entry;
    }
}
