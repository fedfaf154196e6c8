package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Posted on touch down: a press held past the long-press timeout on a view that is not itself
 * long-clickable opens the popup and starts forwarding the touch to it.
 */
public class LongPressRunnable implements Runnable {
    public final ForwardingTouchListener listener;

    public LongPressRunnable(ForwardingTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.cancelPending();
        View host = listener.hostView;
        if (!host.isEnabled() || host.isLongClickable()) {
            return;
        }
        if (!listener.onPressAccepted()) {
            return;
        }
        host.getParent().requestDisallowInterceptTouchEvent(true);
        // The host's own press ends here; the popup takes the rest of the gesture.
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        host.onTouchEvent(cancel);
        cancel.recycle();
        listener.isTouching = true;
    }
}
