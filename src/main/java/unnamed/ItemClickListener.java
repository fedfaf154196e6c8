package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Item taps of three windows. A letter's item slot: an empty one offers the carried items in the
 * list window, whose pick the letter's ResponseHandler asks into the letter (0x0A04); a filled
 * one's item goes back out of the letter. The
 * trade window's first list: the tapped stack opens in the amount screen, as the second list's
 * taps do. The own pet's menu: feed, performance or back to the egg (the pet command 0x01A1,
 * whose types 1 to 3 follow the menu's order).
 */
public class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener,
        DialogInterface.OnClickListener {
    public final LetterWriteActivity letter;
    public final TradeActivity trade;
    public final MainUiState ui;

    public ItemClickListener(LetterWriteActivity letter) {
        this.letter = letter;
        this.trade = null;
        this.ui = null;
    }

    public ItemClickListener(MainUiState ui) {
        this.letter = null;
        this.trade = null;
        this.ui = ui;
    }

    public ItemClickListener(TradeActivity trade) {
        this.letter = null;
        this.trade = trade;
        this.ui = null;
    }

    @Override
    public void onClick(View view) {
        LetterWriteActivity letter = this.letter;
        for (int i = 0; i < letter.itemIcons.length; i++) {
            if (letter.itemIcons[i] == view) {
                if (letter.items[i] == null) {
                    HashMap<Integer, ItemStack> carried = GameContext.session.player.items;
                    int[] indices = new int[carried.size()];
                    int n = 0;
                    for (int key : carried.keySet()) indices[n++] = key;
                    ListPanel panel = GameContext.ui.screens.listPanel;
                    panel.listener = new ResponseHandler(letter);
                    panel.listView.setAdapter(new EntryAdapter(indices, carried.values().toArray(new ItemStack[0])));
                    panel.refresh();
                    return;
                }
                letter.items[i] = null;
                letter.itemIndexes[i] = -1;
                letter.itemIcons[i].setImageBitmap(null);
                letter.itemNames[i].setVisibility(View.INVISIBLE);
                letter.updateTax();
                return;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LinkedList<InventoryItemView> list = this.trade.getList(false);
        InventoryItemView item = list.get(position);
        Initializer initializer = GameContext.ui.screens.initializer;
        initializer.apply(item.item);
        initializer.refresh();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PacketConnection connection = GameContext.connection;
        if (connection == null) {
            return;
        }
        FlaggedBase command = new FlaggedBase() {
        };
        command.code = 0x01A1;
        command.buffer.put((byte) (which + 1));
        connection.send(command);
    }
}
