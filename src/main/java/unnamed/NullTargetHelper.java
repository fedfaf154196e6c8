package unnamed;

import android.widget.ListView;

import com.motroline.andro.R;

/**
 * Expulsions page of the guild pager: the list of expelled members with the reason for each,
 * rebuilt from the guild data on each refresh.
 */
public class NullTargetHelper extends LayoutHolder {
    public ListView listView;

    public NullTargetHelper() {
        super(R.layout.guild_expulsions, 5);
        listView = (ListView) rootView.findViewById(R.id.listView1);
    }

    @Override
    public void refresh() {
        listView.setAdapter(new GuildExpulsionAdapter());
    }

    /** Empties the list until the next refresh. */
    public void clearTarget() {
        listView.setAdapter(null);
    }

    /** Drops the list's adapter and rows. */
    public void recycle() {
        clearTarget();
    }

    /** Refreshes the page. */
    public void check() {
        refresh();
    }

    /** Refreshes the page. */
    public void reportNull() {
        refresh();
    }
}
