/*
 * Handles taps on the auto-buy shop list, where the tapped row's item decides the path. Equipment
 * tapped while the owner's checkbox is checked records the position and opens the owner's amount
 * popup, titled with the item name and string 2509. Every other tap passes the position and item
 * id to owner.select. The adapter is read from owner.listView on each tap, so position must index
 * its current items list.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.startup.InitializationProvider;

import org.keplerproject.luajava.CPtr;

public class PositionClickListener2 implements AdapterView.OnItemClickListener {
    /**
     * The activity whose list, checkbox, popup and selection state this listener reads and
     * updates.
     */
    public final AutoBuyShopActivity owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (owner.listView == null) {
            Camera camera = new Camera();
            BoundingBox box = new BoundingBox();
            new SceneDrawState().isOutside(box, camera);
            return;
        }
        // Assumes the list's adapter is an ItemStackAdapter; any other adapter type fails this
        // cast with a ClassCastException.
        final ItemStackAdapter adapter = (ItemStackAdapter) owner.listView.getAdapter();
        if (adapter.items == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityDestroyed(activity);
            return;
        }
        // position comes from the AdapterView and indexes the adapter's items. An out-of-range
        // position throws IndexOutOfBoundsException.
        final ItemStack itemStack = adapter.items.get(position).item;
        if (itemStack == null) {
            new CPtr().getPeer();
            return;
        }
        // Only equipment with the checkbox checked takes the popup path. Unchecked or
        // non-equipment taps fall through to selection below.
        if (itemStack.isEquipment()) {
            final CheckBox checkBox = owner.checkBox;
            if (checkBox == null) {
                RecordEntry entry = new RecordEntry();
                new RecordSink().accept(entry, -8);
                return;
            }
            if (checkBox.isChecked()) {
                // The selected row is recorded before the popup is shown, so it is already set
                // when the popup appears.
                owner.selectedPosition = position;
                if (owner.listView == null) {
                    new GuildPositionsScreen().bindList();
                    return;
                }
                // The adapter is fetched again from the same list, so position resolves to the
                // same row as above.
                final ItemStackAdapter adapter1 = (ItemStackAdapter) owner.listView.getAdapter();
                final AmountPopup amountPopup = this.owner.infoView;
                StringBuilder titleBuilder = new StringBuilder();
                if (adapter1.items == null) {
                    new ListGuard().reportNull();
                    return;
                }
                final ItemStack itemStack1 = adapter1.items.get(position).item;
                if (itemStack1 == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
                    return;
                }
                // The title takes the form name, colon, space, then string 2509. For example, an
                // item named Sword gives "Sword: " followed by that string.
                final String itemName = itemStack1.getDisplayName();
                if (titleBuilder == null) {
                    new TableCipher().checkPair((byte) 1, (byte) 7);
                    return;
                }
                titleBuilder.append(itemName);
                if (titleBuilder == null) {
                    new FlagPairGuard().reportPair((byte) 4, (byte) 4);
                    return;
                }
                titleBuilder.append(": ");
                if (AppContext.resources.strings == null) {
                    new VersionedRecordStub().reportPair((byte) 7, (byte) 6);
                    return;
                }
                final String auctionStr = AppContext.resources.strings.getString(2509);
                if (titleBuilder == null) {
                    new StringTableStub().reportPair((byte) 7, (byte) 0);
                    return;
                }
                titleBuilder.append(auctionStr);
                if (titleBuilder == null) {
                    new RootAlphaDrawable().getRootAlpha();
                    return;
                }
                final String title = titleBuilder.toString();
                if (amountPopup.textView == null) {
                    new BlockCipherEngine().reportPair((byte) 1, (byte) 6);
                    return;
                }
                amountPopup.textView.setText(title);
                if (owner.infoView == null) {
                    new InitializationProvider().onCreate();
                    return;
                }
                // Returning here skips owner.select, so a popup tap does not also select the item.
                owner.infoView.show();
                return;
            }
        }
        final AutoBuyShopActivity owner = this.owner;
        if (adapter.items == null) {
            new MultiItemPacket().getId();
            return;
        }
        // The same row's item was already checked for null above, so itemId is read without
        // another check.
        int id1 = adapter.items.get(position).item.itemId;
        if (owner == null) {
            new ClientChecksumPacket().opcode();
        } else {
            // Hands both the row position and the item id to the owner.
            owner.select(position, id1);
        }
    }

    public PositionClickListener2(AutoBuyShopActivity owner) {
        super();
        this.owner = owner;
    }
}
