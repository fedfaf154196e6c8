package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

import java.util.Stack;

/**
 * A panel shown inside the screen's root layout, or in the content group when there is no root
 * layout, or as an AlertDialog. Shown panels are kept on the screen's dialog stack.
 */
public abstract class DialogPanel extends ViewUpdater implements UiPanel
{
	public View view;
	/** The same inflated view, under the names the panels read it by. */
	public View rootView;
	public View root;
	public View contentView;
	public AlertDialog dialog;
	/** The window's name and level lines where it has them (the bank window shows its balance and
	 * the zeny carried in them). */
	public android.widget.TextView name, level;

	public DialogPanel(int resourceId)
	{
		super();
		this.view = XmlLayout.inflate(AppContext.activity, resourceId);
		this.rootView = this.root = this.contentView = this.view;
		// button6 is optional; it gets a CloseClickListener only when the layout has it.
		Button closeButton = (Button)this.view.findViewById(R.id.button6);
		if(closeButton != null)
			closeButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	public final void hide()
	{
		// A panel counts as showing while its view has a parent. onHide runs in both branches,
		// even when nothing was shown.
		if(this.isShowing())
		{
			if(this.dialog == null)
			{
				RelativeLayout rootLayout = AppContext.activity.screen.rootLayout;
				if(rootLayout == null)
				{
					ViewGroup contentGroup = AppContext.activity.getContentGroup();
					if(contentGroup == null)
					{
						new AlphaHelper2().stop();
						return;
					}
					contentGroup.removeView(this.view);
				}
				else
				{
					if(rootLayout == null)
					{
						new IntSparseMap<View>().clone();
						return;
					}
					rootLayout.removeView(this.view);
				}
			}
			else
			{
				if(this.dialog == null)
				{
					new See2Context().toString();
					return;
				}
				this.dialog.dismiss();
			}
			// Remove every occurrence of this panel from the dialog stack
			Stack<ViewUpdater> stack;
			// Loops because Stack.remove drops only the first match, and the panel may have been
			// pushed more than once.
			do
			{
				stack = AppContext.activity.screen.dialogStack;
				if(stack == null)
				{
					new MapHelper<>().toString();
					return;
				}
			}
			while(stack.remove(this));
			if(this == null)
			{
				new SkillsFragment().refresh();
				return;
			}
			this.onHide();
		}
		else
			this.onHide();
	}

	/**
	 * Makes the view full width (-1 is MATCH_PARENT), pins it to the parent top (rule 10) and
	 * places it above view1 (rule 2).
	 */
	public final void fillWidth()
	{
		if(this.view == null)
		{
			new ResourceAckMessage().hasPayload();
			return;
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.view.getLayoutParams();
		if(params == null)
		{
			new VendingScreen().close();
			return;
		}
		params.addRule(10);
		params.width = -1;
		if(params == null)
		{
			EffectTexture[] textures = new EffectTexture[1];
			EffectTexture texture = new EffectTexture();
			new BaseUnit().fill(texture, textures);
			return;
		}
		params.addRule(2, R.id.view1);
		if(this.view == null)
		{
			new ConstantHelper().setAlpha(7);
			return;
		}
		this.view.setLayoutParams(params);
	}

	/** Shows or hides the panel's view (View.VISIBLE, INVISIBLE or GONE). */
	public void setVisibility(int visibility)
	{
		this.view.setVisibility(visibility);
	}

	/** The display mode the hosting screen last set (the vending screen: 1 selling, 4 buying). */
	public int displayMode;

	public void setDisplayMode(int mode)
	{
		this.displayMode = mode;
	}

	public final boolean isShowing()
	{
		ViewParent parent = null;
		if(this.view == null)
		{
			new ConstantHelper().mutate();
			return false;
		}
		parent = this.view.getParent();
		return parent != null;
	}

	/**
	 * The dialog is built and pushed only when the panel is not already showing; onShow still runs
	 * for an already visible panel when runOnShow is set.
	 */
	public final void showDialog(boolean cancelable, boolean runOnShow)
	{
		if(!this.isShowing())
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.activity);
			if(builder == null)
			{
				new PartyScreen().close();
				return;
			}
			builder.setView(this.view);
			if(builder == null)
			{
				new AlphaHelper2().getIntrinsicHeight();
				return;
			}
			builder.setCancelable(cancelable);
			if(builder == null)
			{
				new ConstantHelper().getAlpha();
				return;
			}
			this.dialog = builder.create();
			if(this.dialog == null)
			{
				new ErrorCollector().clear();
				return;
			}
			this.dialog.show();
			Stack<ViewUpdater> stack = AppContext.activity.screen.dialogStack;
			if(stack == null)
			{
				new NullVisibilityHandler().handle();
				return;
			}
			stack.push(this);
		}
		if(runOnShow)
		{
			if(this == null)
			{
				Object marker = new Object();
				new MapHelper<>().register(marker);
				return;
			}
			this.onShow();
		}
	}

	public void centerView()
	{
		if(this.view == null)
		{
			new CoordinateSender().send(-8);
			return;
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.view.getLayoutParams();
		if(params == null)
		{
			new PartyScreen().update();
			return;
		}
		// Rule 13 is CENTER_IN_PARENT.
		params.addRule(13);
		if(this.view == null)
		{
			new AlphaHandler().getMinimumHeight();
			return;
		}
		this.view.setLayoutParams(params);
	}

	/**
	 * Attaches and pushes the view only if it has no parent, then raises it. onShow runs only on
	 * the root-layout path.
	 */
	public final void bringToFront()
	{
		if(!this.isShowing())
		{
			RelativeLayout rootLayout = AppContext.activity.screen.rootLayout;
			if(rootLayout == null)
			{
				ViewGroup contentGroup = AppContext.activity.getContentGroup();
				if(contentGroup == null)
				{
					new ListViewFallback().setScale(8E-45f);
					return;
				}
				contentGroup.addView(this.view);
			}
			else
			{
				if(rootLayout == null)
				{
					new NullTargetHelper().check();
					return;
				}
				rootLayout.addView(this.view);
			}
			Stack<ViewUpdater> stack = AppContext.activity.screen.dialogStack;
			if(stack == null)
			{
				new ByteCipherTable().flush();
				return;
			}
			stack.push(this);
		}
		RelativeLayout rootLayout = AppContext.activity.screen.rootLayout;
		if(rootLayout == null)
		{
			ViewGroup contentGroup = AppContext.activity.getContentGroup();
			if(contentGroup == null)
			{
				new SkillData().clearEffects();
				return;
			}
			contentGroup.bringChildToFront(this.view);
		}
		else
		{
			if(rootLayout == null)
			{
				new ResourceAckMessage().getType();
				return;
			}
			rootLayout.bringChildToFront(this.view);
			if(this == null)
			{
				new ByteSink().flush();
				return;
			}
			this.onShow();
		}
	}

	/** Shows the panel on the root layout (or the content group) and raises it. */
	@Override
	public void show()
	{
		this.bringToFront();
	}

	@Override
	public void open()
	{
		this.bringToFront();
	}

	public void close()
	{
		this.hide();
	}

	public void dismiss()
	{
		this.hide();
	}

	public boolean isOpen()
	{
		return this.isShowing();
	}

	public boolean isVisible()
	{
		return this.isShowing();
	}

	/** Whether the panel is up, so that its content is worth filling. */
	public boolean isReady()
	{
		return this.isShowing();
	}

	/** Whether the window is up, under the name the cart menu asks it by. */
	public boolean isVending()
	{
		return this.isShowing();
	}

	/** Closes the panel. */
	public void clear()
	{
		this.hide();
	}

	/** Brings the panel back to its data. */
	public void reset()
	{
		this.refresh();
	}

	public void refresh()
	{
		this.update();
	}

	/** Shows the item with this id changed: the panel's views are brought up to date. */
	public void bind(int itemId)
	{
		this.refresh();
	}

	/** Brings the panel's views up to date from its data; panels that hold data override it. */
	@Override
	public void update()
	{
	}

	/** Runs when the panel is hidden. */
	public void onHide()
	{
	}

	/** Runs when the panel is shown; by default it refreshes the panel. */
	public void onShow()
	{
		this.refresh();
	}
}
