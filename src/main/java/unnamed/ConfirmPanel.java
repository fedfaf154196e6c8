package unnamed;

/**
 * Notes that it was told to submit.
 */
public class ConfirmPanel {
    public boolean submitted;

    public void submit() {
        submitted = true;
    }
}
