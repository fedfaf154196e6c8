package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over item stacks: each stack is shown through an InventoryItemView, keyed by its
 * index (the given indices, or the position). The int constructor makes the emotion grid's adapter
 * (kind 2): a cell for each emotion of table80(), in its order, with the emotion's name.
 */
public class EntryAdapter extends BaseAdapter {
    public final int kind;
    public final ArrayList<InventoryItemView> rows = new ArrayList<InventoryItemView>();
    /** The emotion grid's cells: the place in table80() and, as action and code, the emotion. */
    public final ArrayList<ViewHolder> cells = new ArrayList<ViewHolder>();

    public EntryAdapter() {
        this.kind = 0;
    }

    public EntryAdapter(int kind) {
        this.kind = kind;
        int[] emotions = GameEnumTables.table80();
        for (int i = 0; i < emotions.length; i++) {
            ViewHolder cell = new ViewHolder(i);
            cell.actionId = cell.itemCode = emotions[i];
            this.cells.add(cell);
        }
    }

    public EntryAdapter(int[] indices, ItemStack[] stacks) {
        this.kind = 0;
        for (int i = 0; i < stacks.length; i++) {
            this.rows.add(new InventoryItemView(stacks[i], indices != null && i < indices.length ? indices[i] : i));
        }
    }

    public EntryAdapter(int[] indices, List<ItemStack> stacks) {
        this(indices, stacks.toArray(new ItemStack[0]));
    }

    @Override
    public int getCount() {
        return this.kind == 2 ? this.cells.size() : this.rows.size();
    }

    @Override
    public Object getItem(int position) {
        if (this.kind == 2) return position >= 0 && position < this.cells.size() ? this.cells.get(position) : null;
        return position >= 0 && position < this.rows.size() ? this.rows.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        Object row = getItem(position);
        return row == null ? -1 : this.kind == 2 ? position : ((InventoryItemView) row).slotIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.kind == 2) {
            ViewHolder cell = this.cells.get(position);
            if (cell.container == null) {
                cell.container = (RelativeLayout) XmlLayout.inflate(AppContext.activity, R.layout.hotkeyed_item);
                cell.iconView = cell.container.findViewById(R.id.imageView1);
                cell.label = cell.container.findViewById(R.id.textView1);
                cell.label.setText(GameEnumTables.emoteName(cell.itemCode));
            }
            return cell.container;
        }
        InventoryItemView row = this.rows.get(position);
        if (row.layout == null) {
            row.layout = row.createView();
        }
        return row.layout;
    }
}
