package unnamed;

import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The equipment window the equip button and the game menu open: the carried items that are worn
 * (those with a wear location), by name, as the inventory's item lists send them. A tap on one
 * takes it off (0xAB). With costumeMode it shows the items worn on the costume locations instead.
 */
public class EquipmentScreen extends DialogPanel {
    public TextView title;
    public GridView gridView;
    /** Whether the window shows the worn costumes (their locations' bits) rather than the equipment. */
    public boolean costumeMode;

    public EquipmentScreen() {
        super(R.layout.inventory_pager_cart);
        this.title = (TextView) this.view.findViewById(R.id.textView1);
        this.title.setText("Equipment");
        this.gridView = (GridView) this.view.findViewById(R.id.gridView1);
        this.gridView.setNumColumns(1);
    }

    @Override
    public void update() {
        ArrayList<String> rows = new ArrayList<>();
        final ArrayList<Integer> keys = new ArrayList<>();
        ActorState player = AppContext.session == null ? null : AppContext.session.player;
        if (player != null) {
            for (Map.Entry<Integer, ItemStack> e : player.items.entrySet()) {
                ItemStack item = e.getValue();
                if (item.wornLocation > 0 && ((item.wornLocation & 0x3C00) != 0) == this.costumeMode) {
                    rows.add(item.describe(AppContext.game.data.itemRepository));
                    keys.add(e.getKey());
                }
            }
        }
        this.gridView.setAdapter(new ArrayAdapter<>(this.view.getContext(), android.R.layout.simple_list_item_1, rows));
        this.gridView.setOnItemClickListener((parent, row, position, id) ->
                AppContext.connection.send(new BirthDateRequest((short) (int) keys.get(position))));
    }
}
