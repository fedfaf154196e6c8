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
		// "Delete" of the long-press menu: the hotkey of this type and id leaves the bar. The bar is
		// looked up when run and nothing happens if there is none.
		HotkeyBar bar = AppContext.ui.hotkeyBar;
		Hotkey hotkey = this.owner.hotkey;
		int x = hotkey.type;
		int y = hotkey.itemId;
		if (bar == null)
			return;
		bar.removeHotkey(x, y);
		bar.saveHotkeys();
	}
}
