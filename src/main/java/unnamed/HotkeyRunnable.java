package unnamed;

/**
 * Queued on the worker by a homunculus skill hotkey (type 5): once the skill tables are loaded
 * there, the skill's icon is put on the hotkey from the UI thread.
 */
public class HotkeyRunnable implements Runnable {
    public final Hotkey hotkey;

    public HotkeyRunnable(Hotkey hotkey) {
        this.hotkey = hotkey;
    }

    @Override
    public void run() {
        AppContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HotkeyBar bar = AppContext.activity.hotkeyBar;
                if (bar != null && hotkey.iconView != null) {
                    bar.setSkillIcon(hotkey.iconView, hotkey.itemId);
                }
            }
        });
    }
}
