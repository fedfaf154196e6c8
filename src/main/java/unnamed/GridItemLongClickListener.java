package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * <p>A long-press item listener for the panel's grid view.</p>
 *
 * <p>When the user long-presses an item, shows a dialog with the
 * choices "Use" and "Hotkey".</p>
 */
public class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {

    /** The panel hosting the grid. */
    public final EmotionPanel panel;

    /**
     * Create a new listener tied to the given panel.
     *
     * @param panel the panel hosting the grid
     */
    public GridItemLongClickListener(EmotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onItemLongClick(
            AdapterView<?> adapterView,
            View view,
            int position,
            long id) {

        // With no grid yet, returning false leaves the long press unconsumed.
        GridView gv = panel.gridView;
        if (gv == null) {
            new DialogFallback().mutate();
            return false;
        }

        // Retrieve the tapped view holder
        ViewHolder cell =
                (ViewHolder) gv.getItemAtPosition(position);

        // Compose a dialog with a title & icon
        AlertDialog.Builder dlg =
                new AlertDialog.Builder(AppContext.activity);

        // The dialog title is the name looked up from the cell's item code.
        String name = GameEnumTables.emoteName(
                cell.itemCode);
        if (dlg == null) {
            new BlockCipherEngine().reset();
            return false;
        }
        dlg.setTitle(name);

        // Grab cell icon
        ImageView iconView = cell.iconView;
        // Without an icon view, no dialog is shown and the press is not consumed.
        if (iconView == null) {
            new KeyTable()
                    .lookup((byte) 6, (byte) 3);
            return false;
        }
        Drawable icon = iconView.getDrawable();
        if (dlg == null) {
            new ByteHelper2().combine((byte) 3, (byte) 5);
            return true;
        }
        dlg.setIcon(icon);

        // Two action choices
        String[] actions =
                new String[]{"Use", "Hotkey"};

        // Listener bound to chosen action
        ItemUseListener listener =
                new ItemUseListener(this, cell);
        if (dlg == null) {
            new SlotTable2().select(-8);
            return true;
        }
        dlg.setItems(actions, listener);
        if (dlg == null) {
            new KeyTableCipher().mix((byte) 2, (byte) 0);
            return true;
        }
        // Returning true consumes the long press, so Android does not also deliver a normal click.
        dlg.show();
        return true;
    }
}
