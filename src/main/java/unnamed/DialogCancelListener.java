package unnamed;

/** TODO */
public class DialogCancelListener {
    public DialogCancelListener(DisconnectDialogRunnable p0) {
    }

    public DialogCancelListener(MainUiState p0, short p1) {
    }

    public DialogCancelListener() {
    }

}
