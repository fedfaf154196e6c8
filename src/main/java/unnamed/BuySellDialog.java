package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.motroline.andro.R;

import java.util.Stack;

/**
 * The NPC's buy or sell choice: a layout with a confirm and a cancel button laid over the screen
 * and kept on the back stack until dismissed.
 */
public class BuySellDialog extends ViewUpdater
{
	public LinearLayout layout;
	public Button confirmButton, cancelButton;
	public int mode;
	public View.OnClickListener buyListener = new BuyClickListener(this);
	public View.OnClickListener cancelListener = new LayoutRemoveClickListener(this);
	
	
	public BuySellDialog()
	{
		layout = (LinearLayout) XmlLayout.inflate(AppContext.activity, R.layout.npcbuysell);
		confirmButton = (Button) layout.findViewById(R.id.button1);
		cancelButton = (Button) layout.findViewById(R.id.button2);
		
		confirmButton.setOnClickListener(buyListener);
		cancelButton.setOnClickListener(cancelListener);
	}

	
	@Override
	public void dismiss()
	{
		// With no parent the dialog is already gone, so a repeat dismiss touches neither the back
		// stack nor sends again.
		if (layout.getParent() == null)
			return;
		

		Stack<ViewUpdater> back = AppContext.activity.layers.backStack;
		back.remove(this);
		
		
		AppContext.activity.layers.rootLayout.removeView(layout);
		
		// The 0x000E packet is sent only in debug mode.
		if (AppContext.config.debug)
			AppContext.connection.send(new PacketBuilder(0x000E));		
	}

	/** Nothing on the two buttons changes while the choice is shown. */
	@Override
	public void update()
	{
	}

	/** The back key closes the choice. */
	@Override
	public void run()
	{
		dismiss();
	}

	public void close()
	{
		dismiss();
	}

	public void clear()
	{
		dismiss();
	}
}
