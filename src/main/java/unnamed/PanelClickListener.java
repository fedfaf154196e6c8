/*
 * Passes each click on a view to CharacterSelectView's static handler, along with the view this
 * listener was built for.
 */
package unnamed;

import android.view.View;

public class PanelClickListener implements View.OnClickListener
{
	public final CharacterSelectView owner;

	public PanelClickListener(CharacterSelectView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		CharacterSelectView.handleClick(this.owner);
	}
}
