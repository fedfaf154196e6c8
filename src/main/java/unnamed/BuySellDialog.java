package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.motroline.andro.R;

import java.util.Stack;

/**
 * The NPC shop's buy (mode 0) or sell (mode 1) window: the rows of the NPC's goods or of the
 * player's items on offer, a tap adding one to a row's amount, and a confirm and a cancel button,
 * laid over the screen and kept on the back stack until dismissed.
 */
public class BuySellDialog extends ViewUpdater
{
	public LinearLayout layout;
	public Button confirmButton, cancelButton;
	public int mode;
	public View.OnClickListener buyListener = new BuyClickListener(this);
	public View.OnClickListener cancelListener = new LayoutRemoveClickListener(this);
	public ListView listView;
	public Slot2[] rows;
	
	
	public BuySellDialog()
	{
		layout = (LinearLayout) XmlLayout.inflate(AppContext.activity, R.layout.npcbuysell);
		confirmButton = (Button) layout.findViewById(R.id.button1);
		cancelButton = (Button) layout.findViewById(R.id.button2);
		
		confirmButton.setOnClickListener(buyListener);
		cancelButton.setOnClickListener(cancelListener);
		listView = new ListView(AppContext.activity);
		layout.addView(listView, 0);
	}

	/** Lists the rows in the given mode and shows the window; a tap on a row adds one to its amount. */
	public void open(int mode, Slot2[] rows)
	{
		this.mode = mode;
		this.rows = rows;
		confirmButton.setText(mode == 0 ? "Buy" : "Sell");
		cancelButton.setText("Cancel");
		listView.setAdapter(new NpcShopAdapter(rows));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BuySellDialog.this.rows[position].amount++;
				listView.invalidateViews();
			}
		});
		show();
	}

	/** Lays the window over the screen and puts it on the back stack. */
	@Override
	public void show()
	{
		if (layout.getParent() != null)
			return;
		AppContext.activity.layers.rootLayout.addView(layout);
		AppContext.activity.layers.backStack.push(this);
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
