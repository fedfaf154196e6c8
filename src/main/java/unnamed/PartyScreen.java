package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * The party window (the hub's partyPanel): the party's name and a row for each member of the
 * player's party table, its name, its map and whether it leads; offline members are greyed. A tap
 * on a member asks whether to hand it the lead or expel it (LeadershipDialogListener).
 */
public class PartyScreen extends DialogPanel {
    public boolean open;
    public TextView title;
    public ListView listView;
    /** One row per member, in the party table's order. */
    public RowHolder[] rows = new RowHolder[0];

    public PartyScreen() {
        super(R.layout.party);
        this.title = (TextView) this.root.findViewById(R.id.textView1);
        this.listView = (ListView) this.root.findViewById(R.id.listView1);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(rows[position]);
            }
        });
        this.listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.length;
            }

            @Override
            public Object getItem(int position) {
                return rows[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RowHolder row = rows[position];
                if (row.layout == null) {
                    row.layout = new RelativeLayout(parent.getContext());
                    row.textView = new TextView(parent.getContext());
                    row.layout.addView(row.textView);
                }
                SettingEntry member = row.entry;
                row.textView.setText(member.name + (member.kind == 0 ? " (leader)" : "") + "  " + member.hintText);
                row.textView.setTextColor(member.enabled ? Color.WHITE : Color.GRAY);
                return row.layout;
            }
        });
    }

    /** Asks what to do with the member of this row. */
    public void choose(RowHolder row) {
        AlertDialog.Builder b = new AlertDialog.Builder(AppContext.activity);
        b.setTitle(row.entry.name);
        b.setItems(new String[] { "Delegate leadership", "Expel" }, new LeadershipDialogListener(this, row));
        b.show();
    }

    /** Rebuilds the rows from the player's party table. */
    @Override
    public void update() {
        SlotTable2 party = GameContext.world.actor.slotTable;
        SettingEntry[] members = party == null ? new SettingEntry[0] : party.entries;
        RowHolder[] rows = new RowHolder[members.length];
        for (int i = 0; i < members.length; i++)
            rows[i] = new RowHolder(members[i], i);
        this.rows = rows;
        this.title.setText(party == null ? "No party" : party.name);
        ((BaseAdapter) this.listView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onShow() {
        this.open = true;
        update();
    }

    @Override
    public void onHide() {
        this.open = false;
    }

    public void dispose() {
        close();
    }

    /** Writes the party list to the log. */
    public void print() {
        DebugLog2.log("party window " + (this.open ? "open" : "closed"));
    }
}
