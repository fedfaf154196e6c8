/*
 * Runnable that calls release on the TooltipPopup given at construction each time it runs.
 */
package unnamed;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ReleaseRunnable implements Runnable {
    public final TooltipPopup popup;

    public ReleaseRunnable(TooltipPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.release();
    }
}
