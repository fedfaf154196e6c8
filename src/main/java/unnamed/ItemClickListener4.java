/*
 * Runs the action of whichever row is clicked in the host's list view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ItemClickListener4
  implements AdapterView.OnItemClickListener
{
  public final ListHost host;

  public ItemClickListener4(ListHost listHost)
  {
    this.host = listHost;
  }

  @Override
  public void onItemClick(AdapterView<?> adaptarV, View view, int position, long id)
  {
    ListView listView = this.host.listView;
    if (listView == null) {
    	new StubView().getRotation();
        return;
    }
    
    // The row is fetched from the host's list view rather than the adaptarV argument. The
    // adapter's items must be ListItemHolder instances, or the cast throws ClassCastException.
    ListItemHolder mgs = (ListItemHolder)listView.getItemAtPosition(position);
    if (mgs == null) {
    	new ItemSlotListPacket().reset();
        return;
      }
      
      mgs.performAction();
  }
}
