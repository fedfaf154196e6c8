package unnamed;

/**
 * The hotkey side of the UI hub, under the name the skill-update packet reads it by: a skill
 * entry that changed is handed on so the skill hotkeys holding it show its new level.
 */
public abstract class HotkeyPanel extends HudView {
    public abstract void refreshEntry(CacheEntry entry);

    public void refresh(CacheEntry entry) {
        refreshEntry(entry);
    }
}
