package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The letters of one mail box page, one text row each (the letter's title and sender); rows and
 * items are the same array.
 */
public class ChapterRowAdapter extends BaseAdapter {
    public final Object[] rows;
    public final Object[] items;

    public ChapterRowAdapter(ChapterRow[] rows) {
        this.rows = rows;
        this.items = rows;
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
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        ChapterRow row = (ChapterRow) rows[position];
        view.setText(row.record.title + " - " + row.record.name);
        view.setBackgroundColor(row.selected ? 0xFF335577 : 0);
        return view;
    }
}
