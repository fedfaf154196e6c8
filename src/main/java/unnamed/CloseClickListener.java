/*
 * Click handler that dismisses the panel it was built with.
 */
package unnamed;

import android.view.View;

public class CloseClickListener implements View.OnClickListener
{
	public final DialogPanel panel;
	
	public CloseClickListener(DialogPanel panel)
	{
		this.panel = panel;
	}
	
	
	@Override
	public void onClick(View v)
	{
		panel.dismiss();
	}
}
