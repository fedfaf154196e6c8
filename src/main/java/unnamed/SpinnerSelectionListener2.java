/*
 * On a spinner selection, makes the host popup's list selection visible again; ignores invalid
 * positions and a missing popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener2
implements AdapterView.OnItemSelectedListener
{
	public final SelectionHost	host;

	public SpinnerSelectionListener2( SelectionHost host )
	{
		this.host = host;
	}

	@Override
	public void onNothingSelected( AdapterView<?> arg0 )
	{
	}

	@Override
	public void onItemSelected( AdapterView<?> parent, View view, int position, long id )
	{

		// AdapterView.INVALID_POSITION is -1, so there is no real row to react to.
		if( position==-1 ) return;

		if( host.popup==null )
			return;
		PopupContentView pcv = host.popup;
		if( pcv==null ) {
			new SceneDrawState().clone();
			return;
		}
		pcv.setListSelectionHidden(false);
	}
}
