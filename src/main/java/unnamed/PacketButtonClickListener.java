/*
 * Click handler shared by a ClothesScreen's slots. It finds the slot whose equip button, detail
 * button or icon was clicked and sends a BirthDateRequest carrying that slot's index.
 */
package unnamed;

import android.view.View;

public class PacketButtonClickListener implements View.OnClickListener {
    public final ClothesScreen screen;

    public PacketButtonClickListener(final ClothesScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final View v) {
        ItemViewHolder match = null;
        // The first matching slot wins, and a click on any other view sends nothing.
        for (final ItemViewHolder holder : screen.slots) {
            if (v == holder.equipButton || v == holder.detailButton || v == holder.icon) {
                match = holder;
                break;
            }
        }

        if (match != null) {
            final PacketConnection connection = AppContext.connection;
            final BirthDateRequest birthDateRequest = new BirthDateRequest((short) match.slotIndex);
            if (connection == null) {
                new BaseCipher().reportMissing(4);
                return;
            }
            connection.send(birthDateRequest);
        }
    }
}
