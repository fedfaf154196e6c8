package unnamed;

import java.util.Objects;

/**
 * The item list of a making list (PlaylistSection): picking an item lists the materials for it;
 * accepting closes the list.
 */
public class SelectionListener implements TradeListener {
    public final PlaylistSection section;

    public SelectionListener(PlaylistSection section) {
        this.section = section;
    }

    @Override
    public void onItemSelected(InventoryItemView view) {
        Objects.requireNonNull(view.item);
        this.section.fillSelection(view.item.itemId, false);
    }

    @Override
    public void onAccept() {
        ListPanel panel = GameContext.ui.screens.listPanel;
        if (panel != null) {
            panel.close();
        }
    }
}
