/*
 * List adapter over the current character's guild expulsion list. The constructor wraps each entry
 * in a RowViewHolder once, so the row count is fixed when the adapter is built. getView fills each
 * row's two text views with the entry's key and value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.Objects;

public class GuildExpulsionAdapter
extends BaseAdapter {
    public RowViewHolder[] rows;

    public GuildExpulsionAdapter() {
        // The array is sized from the list at this moment; entries added to the list later are not
        // shown.
        this.rows = new RowViewHolder[AppContext.session.character.guild.expulsions.size()];
        for (int i = 0; i < AppContext.session.character.guild.expulsions.size(); ++i) {
            this.rows[i] = new RowViewHolder(AppContext.session.character.guild.expulsions.get(i));
        }
    }

    @Override
    public int getCount() {
        return this.rows.length;
    }

    @Override
    public Object getItem(int n) {
        return this.rows[n];
    }

    @Override
    public long getItemId(int n) {
        // The position serves as the id, so ids run from 0 to count minus one.
        return n;
    }

    @Override
    public View getView(int n, View view, ViewGroup viewGroup) {
        RowViewHolder rowViewHolder = this.rows[n];
        Objects.requireNonNull(rowViewHolder);
        // Each call inflates a new row and overwrites the holder's view fields, so the view
        // argument is never used as the row.
        rowViewHolder.rowView = (RelativeLayout)XmlLayout.inflate(AppContext.context, R.layout.guild_expulsions_item);
        rowViewHolder.nameView = (TextView)rowViewHolder.rowView.findViewById(R.id.textView1);
        rowViewHolder.detailView = (TextView)rowViewHolder.rowView.findViewById(R.id.textView2);
        rowViewHolder.nameView.setText(rowViewHolder.entry.key);
        rowViewHolder.detailView.setText(rowViewHolder.entry.value);
        return rowViewHolder.rowView;
    }
}
