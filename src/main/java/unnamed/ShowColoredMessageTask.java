/*
 * When run, shows its stored message in red in the host activity's message view.
 */
package unnamed;

public class ShowColoredMessageTask implements Runnable {
    public final CachedResource resource;
    public final String message;

    public ShowColoredMessageTask(CachedResource resource, String message) {
        this.resource = resource;
        this.message = message;
    }

    @Override
    public void run() {
        ActivityHelper activity = GameContext.host;
        // The view is looked up at run time, not at construction, so the host's current view is
        // used.
        MessageView messageView = activity.ui.messageView;
        String message = this.message;
        if (messageView == null) {
            new BlockCipher().init();
        } else {
            // 0xFF0000: red
            messageView.show(message, 16711680);
        }
    }
}
