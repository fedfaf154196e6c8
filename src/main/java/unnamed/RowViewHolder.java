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

    /** A guild expulsion row (GuildExpulsionAdapter): the row and its name and reason texts. */
    public RelativeLayout rowView;
    public TextView nameView;
    public TextView detailView;
}
