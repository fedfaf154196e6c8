package unnamed;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ReleaseRunnable implements Runnable {
    public final TooltipPopup popup;

    @Override
    public void run() {
        this.popup.release();
    }
}
