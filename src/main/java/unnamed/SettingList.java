package unnamed;

/**
 * A list of setting entries (a slot and a kind each), such as the player's buffs.
 */
public class SettingList {
    public SettingEntry[] entries = new SettingEntry[0];
}
