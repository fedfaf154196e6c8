package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

/**
 * One frame of edge scrolling: it moves the list by the distance the curve gives for the time
 * since the last frame and posts itself again, until the curve has ramped down or the list can
 * scroll no further.
 */
public class ScrollRunnable implements Runnable {
    public final ListAutoScroller scroller;

    public ScrollRunnable(ListAutoScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        if (!scroller.mScrollingActive) {
            return;
        }
        FadeCurve curve = scroller.mCurve;
        long now = AnimationUtils.currentAnimationTimeMillis();
        if (scroller.mScrollStarted) {
            // A new run starts the ramp up from this frame.
            scroller.mScrollStarted = false;
            curve.startTime = now;
            curve.endTime = -1L;
            curve.offset = now;
            curve.endValue = 0.5f;
            curve.phase = 0;
            curve.mode = 0;
        }
        boolean finished = curve.endTime > 0 && now > curve.endTime + curve.rampDownDuration;
        if (finished || !scroller.canScrollInDirection()) {
            scroller.mScrollingActive = false;
            return;
        }
        if (scroller.mTouchDown) {
            // The list's own touch handling stops once it scrolls under the finger.
            scroller.mTouchDown = false;
            long uptime = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            scroller.mTarget.onTouchEvent(cancel);
            cancel.recycle();
        }
        // The ramp value v is eased as 4v - 4v^2, and each axis moves velocity times the frame
        // time.
        float value = curve.valueAt(now);
        float scale = -4.0f * value * value + 4.0f * value;
        long frameTime = now - curve.offset;
        curve.offset = now;
        curve.phase = (int) (frameTime * scale * curve.startValue);
        curve.mode = (int) (frameTime * scale * curve.initialValue);
        ((ListViewHost) scroller).listView.scrollListBy(curve.mode);
        scroller.mTarget.postOnAnimation(this);
    }
}
