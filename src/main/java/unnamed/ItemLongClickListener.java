/*
 * Long-press handler that selects the pressed position in an inventory grid page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
   public final InventoryGridPage grid;

   public ItemLongClickListener(InventoryGridPage grid) {
      this.grid = grid;
   }

   @Override
   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      if(this.grid == null) {
         new MultiItemPacket().getId();
      } else {
         this.grid.select(position);
      }

      // Returns true so the long press is reported as handled, even when no grid is set.
      return true;
   }
}
