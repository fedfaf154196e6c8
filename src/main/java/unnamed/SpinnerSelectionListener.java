/*
 * Saves the chosen spinner position under "last_char_server" in the prefix store. Both
 * constructors ignore their argument, and clearing the selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener
  implements AdapterView.OnItemSelectedListener
{
  public SpinnerSelectionListener(ServerSelectScreen screen)
  {
  }

  public SpinnerSelectionListener(HotkeyBar hotkeyBar)
  {
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
  {
    if (AppContext.prefixStore == null) {
    	(new EmptyMarker2()).mark();
        return;
      }
      
      AppContext.prefixStore.putInt("last_char_server", position);
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> adapterView)
  {
  }
}
