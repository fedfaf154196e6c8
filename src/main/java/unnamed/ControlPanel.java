package unnamed;

/**
 * The HUD's control buttons, bound to the hub.
 */
public class ControlPanel {
    public final HotkeyBar hotkeyBar;

    public ControlPanel(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
    }
}
