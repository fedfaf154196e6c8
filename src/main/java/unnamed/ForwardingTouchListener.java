/*
 * Forwards a touch gesture from an anchor view to a popup list. While idle, a down on the anchor
 * posts two delayed callbacks. A move that leaves the view's bounds plus the touch slop cancels
 * those callbacks, stops the parent from intercepting, and starts forwarding if onPressAccepted
 * agrees. While forwarding, each event is moved into the popup's coordinates and sent to its list
 * view. Forwarding ends on up or cancel, on a failed dispatch, or when dispatchLongPress returns
 * true. Detaching from the window resets the state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View hostView;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public boolean isTouching;
    /**
     * Pointer id captured on each down; it is -1 after detach. It selects the pointer on moves and
     * is passed with every forwarded event.
     */
    public int activePointerId;
    public Runnable disallowInterceptRunnable;
    public Runnable longPressRunnable;
    /**
     * Shared by both screen-location lookups in onTouch; each lookup overwrites it before use.
     */
    public final int[] locationBuffer = new int[2];

    public abstract ListHost2 getListHost();

    public abstract boolean onPressAccepted();

    /**
     * Clears the popup's selection when it has items. Returning true ends forwarding in onTouch;
     * an override that returns false keeps the gesture.
     */
    public boolean dispatchLongPress() {
        ListHost2 host = getListHost();
        if (host != null && host.hasItems()) {
            host.clearSelection();
        }
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Only the disallow-intercept callback is removed here; resetting isTouching makes the
        // next event start from the idle branch.
        isTouching = false;
        activePointerId = -1;
        if (disallowInterceptRunnable != null) {
            hostView.removeCallbacks(disallowInterceptRunnable);
        }
    }

    public ForwardingTouchListener(View view) {
        hostView = view;
        view.setLongClickable(true);
        // Registering here is what lets a detach reset the forwarding state.
        view.addOnAttachStateChangeListener(this);

        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts; for example, 100 ms and 500 ms give 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Kept so the event that ends forwarding is still reported as consumed.
        boolean isAlreadyTouching = isTouching;
        boolean isTouchConsumable = false;

        if (isAlreadyTouching) {
            View anchorView = hostView;
            ListHost2 listHost = getListHost();
            boolean isForwarded = false;
            if (listHost != null && listHost.hasItems()) {
                PopupContentView popupContentView = (PopupContentView) listHost.getListView();
                if (popupContentView != null && popupContentView.isShown()) {
                    // Move the event from the anchor's coordinates into the popup's coordinates.
                    MotionEvent downEvent = MotionEvent.obtainNoHistory(motionEvent);
                    anchorView.getLocationOnScreen(locationBuffer);
                    // Adding the anchor's screen position and then subtracting the popup's gives
                    // popup-local coordinates; anchor (100,200), popup (80,260) and touch (10,5)
                    // give (30,-55).
                    downEvent.offsetLocation(locationBuffer[0], locationBuffer[1]);
                    popupContentView.getLocationOnScreen(locationBuffer);
                    downEvent.offsetLocation(-locationBuffer[0], -locationBuffer[1]);
                    boolean isDispatched = popupContentView.dispatchTouch(downEvent, this.activePointerId);
                    // Only the copy is recycled; the original event still belongs to the caller.
                    downEvent.recycle();

                    // Up and cancel always end forwarding, even when the popup took them; any
                    // other action continues only if the dispatch succeeded.
                    switch (motionEvent.getActionMasked()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            break;
                        default:
                            if (isDispatched) {
                                isForwarded = true;
                            }
                            break;
                    }
                }
            }

            if (isForwarded) {
                isTouchConsumable = true;
            } else {
                // With the default dispatchLongPress this yields false, so forwarding stops.
                isTouchConsumable = !dispatchLongPress();
            }
        } else {
            View anchorView = hostView;
            // A disabled anchor schedules nothing and never starts forwarding.
            if (anchorView.isEnabled()) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        activePointerId = motionEvent.getPointerId(0);
                        // Both callbacks are created on the first down and reused; each later down
                        // posts them again.
                        if (disallowInterceptRunnable == null) {
                            disallowInterceptRunnable = new DisallowInterceptRunnable(this);
                        }
                        anchorView.postDelayed(disallowInterceptRunnable, tapTimeout);
                        if (longPressRunnable == null) {
                            longPressRunnable = new LongPressRunnable(this);
                        }
                        anchorView.postDelayed(longPressRunnable, longPressTimeout);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cancelPending();
                        break;
                    case MotionEvent.ACTION_UP:
                        cancelPending();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int pointerId = this.activePointerId;
                        // Returns -1 when the tracked pointer is missing from this event, and the
                        // move is then ignored.
                        int pointerIndex = motionEvent.findPointerIndex(pointerId);
                        if (pointerIndex >= 0) {
                            float x = motionEvent.getX(pointerIndex);
                            float y = motionEvent.getY(pointerIndex);
                            float slop = -touchSlop;
                            boolean isInsideTouchSlop = false;
                            // The view's local bounds grow by touchSlop on each side; with width
                            // 200 and slop 8, x from -8 up to but not including 208 counts as
                            // inside.
                            if (x >= slop && y >= slop && x < (anchorView.getRight() - anchorView.getLeft() + touchSlop) && y < (anchorView.getBottom() - anchorView.getTop() + touchSlop)) {
                                isInsideTouchSlop = true;
                            }
                            if (!isInsideTouchSlop) {
                                cancelPending();
                                // Keeps the parent from taking over the rest of the gesture once
                                // forwarding may begin.
                                anchorView.getParent().requestDisallowInterceptTouchEvent(true);
                                isTouchConsumable = true;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            // Forwarding starts only when the slop was crossed and the subclass accepts. A
            // synthetic cancel then ends the anchor's own press handling.
            if (isTouchConsumable && onPressAccepted()) {
                // Cancel the host view's own touch handling once forwarding starts.
                long uptime = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                hostView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            } else {
                isTouchConsumable = false;
            }
        }

        // Carries the forwarding decision over to the next event.
        isTouching = isTouchConsumable;
        return isTouchConsumable || isAlreadyTouching;
    }

    /**
     * Removes both pending callbacks. The null checks cover calls made before the first down has
     * created them.
     */
    public final void cancelPending() {
        if (longPressRunnable != null) {
            hostView.removeCallbacks(longPressRunnable);
        }
        if (disallowInterceptRunnable != null) {
            hostView.removeCallbacks(disallowInterceptRunnable);
        }
    }
}
