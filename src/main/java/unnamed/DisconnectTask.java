/*
 * Runnable that hides the popup given at construction by calling setVisible(false) when it runs.
 */
package unnamed;

public class DisconnectTask implements Runnable {
    /**
     * Set once in the constructor and read by each run.
     */
    public final TooltipPopup popup;

    public DisconnectTask(TooltipPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (this.popup == null) {
            Vector3 vector = new Vector3();
            new Vector3().set(vector);
        } else {
            this.popup.setVisible(false);
        }
    }
}
