package unnamed;

/**
 * Holds the hub's confirmation dialog state: whether the last question was accepted and
 * confirmed.
 */
public class DialogHost2 {
    public final HotkeyBar hotkeyBar;
    public final boolean[] accepted = new boolean[1];
    public final boolean[] confirmed = new boolean[1];

    public DialogHost2(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
    }
}
