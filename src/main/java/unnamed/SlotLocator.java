package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * The rows of a skill list, one skills_entry row each, all answering to one click listener; finds
 * the row a tapped view belongs to. A row shows the skill's level, and its button raises the skill
 * a level while the row may be raised (detail true).
 */
public class SlotLocator<T extends SkillRowHolder> extends BaseAdapter {
    public final T[] rows;
    public final View.OnClickListener listener;

    public SlotLocator(T[] rows, View.OnClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    /** The index of the row whose view this is, or -1. */
    public int indexOf(RelativeLayout view) {
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null && rows[i].row == view) {
                return i;
            }
        }
        return -1;
    }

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
        T holder = rows[position];
        if (holder.row == null) {
            holder.row = (RelativeLayout) XmlLayout.inflate(AppContext.activity, R.layout.skills_entry);
            holder.row.setOnClickListener(listener);
        }
        TextView name = (TextView) holder.row.findViewById(R.id.textView1);
        TextView detail = (TextView) holder.row.findViewById(R.id.textView2);
        ImageView icon = (ImageView) holder.row.findViewById(R.id.imageView1);
        holder.row.findViewById(R.id.textView3).setVisibility(View.GONE);
        Button raise = (Button) holder.row.findViewById(R.id.button1);
        raise.setVisibility(Boolean.TRUE.equals(holder.detail) ? View.VISIBLE : View.GONE);
        raise.setText("+");
        final CacheEntry entry = holder.entry;
        raise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PacketConnection connection = AppContext.connection;
                if (connection != null && entry != null) connection.send(new ItemEvent((short) entry.skillId));
            }
        });
        name.setText(holder.name);
        detail.setText(holder.entry == null ? null : "Lv " + holder.entry.level);
        if (holder.glyph instanceof Bitmap) {
            icon.setImageBitmap((Bitmap) holder.glyph);
        }
        holder.row.setBackgroundColor(holder.selected ? 0xFF335577 : 0xE0202830);
        return holder.row;
    }
}
