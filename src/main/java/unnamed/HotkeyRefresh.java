package unnamed;

/**
 * Queued on the worker by a mercenary skill hotkey (type 6): does what HotkeyRunnable does for a
 * homunculus skill, the skill's icon put on the hotkey from the UI thread once the tables are loaded.
 */
public class HotkeyRefresh extends HotkeyRunnable {
    public HotkeyRefresh(Hotkey hotkey) {
        super(hotkey);
    }
}
