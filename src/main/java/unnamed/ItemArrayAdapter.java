package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.ArrayList;

/**
 * Rows of the guild positions page: each position's name, its exp tax and its two rights (invite
 * and expel), as the guild data holds them when the adapter is made.
 */
public class ItemArrayAdapter extends BaseAdapter {
    public final ArrayList<SlotEntry> positions = new ArrayList<>();

    public ItemArrayAdapter() {
        GuildInfo guild = AppContext.session.character.guild;
        if (guild == null || guild.inventory.slots == null) return;
        for (SlotEntry entry : guild.inventory.slots) {
            if (entry != null) positions.add(entry);
        }
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    @Override
    public Object getItem(int position) {
        return positions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return positions.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SlotEntry entry = positions.get(position);
        RelativeLayout row = (RelativeLayout) XmlLayout.inflate(AppContext.context, R.layout.guild_positions_item);
        ((TextView) row.findViewById(R.id.textView1)).setText(entry.name);
        ((TextView) row.findViewById(R.id.textView2)).setText(entry.percent + "%");
        CheckBox invite = (CheckBox) row.findViewById(R.id.checkBox1);
        invite.setChecked(entry.checkedA);
        invite.setEnabled(false);
        CheckBox expel = (CheckBox) row.findViewById(R.id.checkBox2);
        expel.setChecked(entry.checkedB);
        expel.setEnabled(false);
        return row;
    }
}
