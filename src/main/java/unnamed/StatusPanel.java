package unnamed;

/**
 * The player's status values as the status and profile windows show them: a value from a status
 * packet is applied through StatusPacketHandler.applyStatus, which stores it and refreshes the
 * windows.
 */
public class StatusPanel {

    public static void setStatus(ChunkReader source, short statusType, int value) {
        StatusPacketHandler.applyStatus(null, statusType, value);
    }

    /** Redraws the status window when it is open. */
    public void refreshView() {
        MainUiState hub = AppContext.activity == null ? null : AppContext.activity.hotkeyBar;
        if (hub != null && hub.statusActivity != null) {
            hub.statusActivity.update();
        }
    }

    public void show() {
        refreshView();
    }
}
