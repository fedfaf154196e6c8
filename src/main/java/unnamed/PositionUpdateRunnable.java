package unnamed;

public class PositionUpdateRunnable implements Runnable
{
	public final HotkeySizeClickListener owner;

	public PositionUpdateRunnable(
			HotkeySizeClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// The bar is looked up when run, so it takes the hotkey's position at that moment and does
		// nothing if there is no bar.
		HotkeyBar bar = AppContext.ui.hotkeyBar;
		Hotkey hotkey = this.owner.hotkey;
		int x = hotkey.x;
		int y = hotkey.y;
		if (bar == null)
			return;
		bar.setPosition(x, y);
	}
}
