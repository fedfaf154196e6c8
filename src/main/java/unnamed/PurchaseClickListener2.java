/*
 * Handles the add click of a cash shop screen: it reads the selected grid item and the typed
 * quantity, merges them into the screen's item list and asks the MediaHelper to accept the list.
 * When the list is accepted, the result grid is rebuilt from it and the purchase button is rewired
 * to a ConfirmClickListener. When it is refused, the quantity change is undone and an
 * "Insufficient CP" toast is shown.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import java.util.Objects;

public class PurchaseClickListener2 implements View.OnClickListener {
    public final MediaHelper media;

    @Override
    public void onClick(View v) {
        MediaHelper p = this.media;

        int position = p.selected;
        Objects.requireNonNull(p);
        // A selection of -1 means no grid item is chosen, so the click does nothing.
        if (position == -1) return;

        GridView search = p.grid;
        if (search == null) {
            new CameraStub().setAlpha(4e-45F);
            return;
        }
        CashShopItemHolder holder = (CashShopItemHolder) search.getItemAtPosition(position);
        if (holder == null) return;
        int quantity;
        try {
            // Empty or non-numeric input throws NumberFormatException and ends the click with no
            // change.
            quantity = Integer.valueOf(p.amountInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        CashShopItemHolder[] selected = p.getItems();

        // find exists
        CashShopItemHolder compact = null;
        // Items are matched by itemId and the first match is reused, so repeat clicks on one item
        // add to a single entry.
        for (int i = 0; i < selected.length; i++) {
            if (selected[i].itemId == holder.itemId) {
                compact = selected[i];
                break;
            }
        }
        if (compact == null) {
            // On any server type other than iRO_Renewal the existing list is dropped, so the new
            // entry is passed to append alone.
            if (AppContext.settings.serverType != ServerType.iRO_Renewal) {
                selected = null;
            }
            compact = new CashShopItemHolder(holder.itemId, holder.cashPoints, quantity, holder.slotIndex);
            selected = (CashShopItemHolder[]) StringTable.append(selected, compact);
        } else {
            // An existing entry is changed in place; from quantity 2 with input 3 it becomes 5,
            // and it drops back to 2 if the add is refused below.
            compact.quantity += quantity;
            if (p == null) {
                new MessageView().clear();
                return;
            }
        }

        // A null result from tryAdd means the list was refused; only the quantity is rolled back,
        // since a new entry lived only in the local array.
        if (p.tryAdd(selected) == null) {
            compact.quantity -= quantity;
            Toast t = Toast.makeText(AppContext.ui, "Insufficient CP", Toast.LENGTH_LONG);
            if (t == null) {
                new ByteScrambler().scramble((byte) 0, (byte) 3);
                return;
            }
            t.show();
            return;
        }

        GridView g = p.resultGrid;
        MenuAdapter adapter = new MenuAdapter<>(selected);
        if (g == null) {
            new PlaceholderDrawable().getIntrinsicWidth();
            return;
        }
        g.setAdapter(adapter);
        if (p == null) {
            new LayoutStub().apply();
            return;
        }
        p.refresh();
        Button b = p.purchaseButton;
        if (b == null) {
            new BufferedStub<>().toString();
            return;
        }
        b.setText("Purchase");
        Button button = p.purchaseButton;
        View.OnClickListener listener = new ConfirmClickListener(p);
        if (button == null) {
            new ByteMixer4().scramble((byte) 5, (byte) 0);
            return;
        }
        button.setOnClickListener(listener);
    }

    public PurchaseClickListener2(MediaHelper media) {
        this.media = media;
    }
}
