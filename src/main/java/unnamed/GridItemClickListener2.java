/*
 * Handles a tap on a grid cell. It selects the item group for the tapped position from the
 * helper's item list, loads those items into the helper's grid through a new MenuAdapter, and then
 * asks the helper to refresh.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class GridItemClickListener2 implements AdapterView.OnItemClickListener {
  public final MediaHelper media;

  public GridItemClickListener2(final MediaHelper media) {
    this.media = media;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position,
      final long id) {
    final MediaHelper helper = media;
    // StringTable.select picks the entries for the tapped position, and the result is cast to a
    // CashShopItemHolder array.
    final CashShopItemHolder items[] = (CashShopItemHolder[]) StringTable.select(helper.getItems(), position);
    final GridView grid = helper.grid;
    final MenuAdapter adapter = new MenuAdapter<CashShopItemHolder>(items);
    grid.setAdapter(adapter);
    // The refresh runs after the adapter swap, so it sees the new items.
    helper.refresh();
  }
}
