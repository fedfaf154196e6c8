package unnamed;

import android.view.ViewParent;

/**
 * Posted on touch down: once the tap timeout passes, the host view's parent may no longer take
 * over the gesture.
 */
public class DisallowInterceptRunnable implements Runnable {
    public final ForwardingTouchListener listener;

    public DisallowInterceptRunnable(ForwardingTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ViewParent parent = listener.hostView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
}
