package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ConfirmOkClickListener {
    public int calls;
    public Object[] last;

    public ConfirmOkClickListener(ConfirmDialogPacket p0) {
        this.last = new Object[]{p0};
    }

    public ConfirmOkClickListener() {
    }
}
