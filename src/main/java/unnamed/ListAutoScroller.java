/*
 * Scrolls a target view on its own while a touch rests near one of its edges. onTouch turns the
 * touch coordinates into a signed velocity per axis with computeVelocity and computeEdgeFactor. It
 * stores X in mCurve.startValue and Y in mCurve.initialValue. On the first qualifying touch, and
 * only if canScrollInDirection agrees, it starts a ScrollRunnable, either after mActivationDelay
 * or at once. ACTION_UP and ACTION_CANCEL go to stopScrolling. The per-axis arrays use index 0 for
 * horizontal and index 1 for vertical. canScrollInDirection casts this to ListViewHost, so a
 * subclass that is not one fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import java.util.WeakHashMap;

public abstract class ListAutoScroller implements View.OnTouchListener {
    public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();
    private static final int DEFAULT_MAXIMUM_DURATION = 500;
    private static final float DEFAULT_MAXIMUM_EDGE = Float.MAX_VALUE;
    private static final float DEFAULT_MAXIMUM_VELOCITY_DIP = 1575.0f;
    private static final float DEFAULT_MINIMUM_VELOCITY_DIP = 315.0f;
    private static final float DEFAULT_RELATIVE_EDGE = 0.2f;
    private static final float DEFAULT_RELATIVE_VELOCITY = 0.001f;
    private static final int DEFAULT_RAMP_UP_DURATION = 500;
    private static final int DEFAULT_EDGE_TYPE = 1;
    /**
     * Delay in milliseconds before the first scroll step of a gesture; zero or less runs the first
     * step at once.
     */
    public int mActivationDelay;
    public final FadeCurve mCurve = new FadeCurve();
    public boolean mEnabled;
    public int mEdgeType;
    /**
     * Caps the edge zone in pixels for each axis; Float.MAX_VALUE means the zone is never capped.
     */
    public float[] mMaxEdge;
    /**
     * Velocities are in pixels per millisecond, so they can be multiplied by elapsed time
     * directly.
     */
    public float[] mMaxVelocity;
    public float[] mMinVelocity;
    /**
     * Set once scrolling has begun for the current touch, so that later move events only update
     * the curve and do not start it again.
     */
    public boolean mScrollingActive;
    public boolean mDelayPosted;
    public boolean mScrollStarted;
    public Runnable mScrollRunnable;
    public final View mTarget;
    public boolean mTouchDown;
    public final Interpolator mEdgeInterpolator = new AccelerateInterpolator();
    /**
     * Fraction of the view's size that counts as an edge zone: 0.2 of a 1000 px width gives a 200
     * px zone at each end.
     */
    public float[] mRelativeEdge = {DEFAULT_RELATIVE_EDGE, DEFAULT_RELATIVE_EDGE};

    public float[] mRelativeVelocity = {DEFAULT_RELATIVE_VELOCITY, DEFAULT_RELATIVE_VELOCITY};

    public ListAutoScroller(View view) {
        Resources r = Resources.getSystem();
        DisplayMetrics metrics = r.getDisplayMetrics();
        mTarget = view;

        float density = metrics.density;
        // Converts dip per second into pixels per millisecond with rounding. At density 2.0 the
        // maximum is 3150 px/s, or 3.15, and the minimum is 630 px/s, or 0.63.
        int scaledMaxVel = (int) ((DEFAULT_MAXIMUM_VELOCITY_DIP * density) + 0.5f);
        float maxVel = scaledMaxVel / 1000.0f;
        this.mMaxVelocity = new float[]{maxVel, maxVel};
        scaledMaxVel = (int) ((DEFAULT_MINIMUM_VELOCITY_DIP * density) + 0.5f);
        float minVel = scaledMaxVel / 1000.0f;
        this.mMinVelocity = new float[]{minVel, minVel};
        this.mEdgeType = DEFAULT_EDGE_TYPE;
        this.mMaxEdge = new float[]{DEFAULT_MAXIMUM_EDGE, DEFAULT_MAXIMUM_EDGE};
        this.mRelativeEdge = new float[]{DEFAULT_RELATIVE_EDGE, DEFAULT_RELATIVE_EDGE};
        this.mRelativeVelocity = new float[]{DEFAULT_RELATIVE_VELOCITY, DEFAULT_RELATIVE_VELOCITY};
        this.mActivationDelay = DEFAULT_ACTIVATION_DELAY;
        this.mCurve.rampUpDuration = DEFAULT_RAMP_UP_DURATION;
        this.mCurve.holdDuration = DEFAULT_MAXIMUM_DURATION;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While disabled, every event passes through untouched.
        if (!this.mEnabled) {
            return false;
        }
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_UP:
                stopScrolling();
                return false;
            case MotionEvent.ACTION_CANCEL:
                stopScrolling();
                return false;
            case MotionEvent.ACTION_DOWN:
                this.mTouchDown = true;
                // A new gesture clears mDelayPosted so that its first activation waits for the
                // delay again.
                this.mDelayPosted = false;
                if (event == null) {
                    new MapActorView().getRenderInfo(4);
                    return false;
                }
                break;
            // 2 is ACTION_MOVE, which falls through to recompute the velocities just like a down
            // event.
            case 2:
                break;
            default:
                return false;
        }
        float x = event.getX();
        if (view == null) {
            new StateFlag().setActive(false);
            return true;
        }
        float width = view.getWidth();
        if (this.mTarget == null) {
            new ByteSink().put((byte) 5, (byte) 7);
            return true;
        }
        float vWidth = this.mTarget.getWidth();
        if (this == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityStopped(activity);
            return true;
        }
        // The edge zone comes from the listened view's width, while the speed scales with the
        // target's width.
        float touchWeightX = computeVelocity(0, x, width, vWidth);
        if (event == null) {
            new ByteCodec().write((byte) 1, (byte) 1);
            return false;
        }
        float y = event.getY();
        if (view == null) {
            new ByteFilter().apply((byte) 2, (byte) 4);
            return false;
        }
        float height = view.getHeight();
        if (this.mTarget == null) {
            new AlphaHandler().getOpacity();
            return false;
        }
        float vHeight = this.mTarget.getHeight();
        if (this == null) {
            new BytePairHandler().handle((byte) 1, (byte) 2);
            return false;
        }
        float touchWeightY = computeVelocity(1, y, height, vHeight);
        // Both axes are written on every down or move event, so the running scroll always follows
        // the latest touch.
        FadeCurve curve = this.mCurve;
        curve.startValue = touchWeightX;
        curve.initialValue = touchWeightY;
        if (!this.mScrollingActive) {
            if (this == null) {
                new TaskRunner().touch();
                return true;
            }
            // Scrolling does not start when the list cannot move in the vertical direction the
            // touch asks for.
            if (!this.canScrollInDirection()) {
                return false;
            }
            if (this.mScrollRunnable == null) {
                this.mScrollRunnable = new ScrollRunnable(this);
            }
            this.mScrollingActive = true;
            this.mScrollStarted = true;
            // Only the first activation after a down event is delayed; because mDelayPosted is
            // then set, a later restart in the same gesture runs at once.
            if (!this.mDelayPosted && this.mActivationDelay > 0) {
                WeakHashMap<View, PropertyAnimatorHandle> tints = ViewAnimatorRegistry.animatorMap;
                ViewCompatHelper.postOnAnimationDelayed(this.mTarget, this.mScrollRunnable, this.mActivationDelay);
            } else {
                this.mScrollRunnable.run();
            }
            this.mDelayPosted = true;
        }
        return false;
    }

    /**
     * If the scroll has started, only the active flag is cleared. Otherwise the curve is given a
     * ramp-down so its value fades from the current time.
     */
    public final void stopScrolling() {
        if (this.mScrollStarted) {
            this.mScrollingActive = false;
        } else {
            FadeCurve curve = this.mCurve;
            long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            int elapsedTime = (int) (currentTimeMillis - curve.startTime);
            int duration = curve.holdDuration;
            // The time since the curve started is clamped to [0, holdDuration]. With a hold of
            // 500, an elapsed 720 ms gives 500 and an elapsed -5 ms gives 0.
            int clampedTime = (elapsedTime > duration) ? duration : (elapsedTime < 0 ? 0 : elapsedTime);
            curve.rampDownDuration = clampedTime;
            if (curve == null) {
                Object value = new Object();
                Object key = new Object();
                new MapHelper<>().replace(key, value);
                return;
            }
            // The ramp-down begins from the curve's value at this same moment.
            curve.endValue = curve.valueAt(currentTimeMillis);
            curve.endTime = currentTimeMillis;
        }
    }

    /**
     * Returns a signed velocity for one axis: positive near the far edge, negative near the near
     * edge, 0 in the middle. Width 1000 with a 0.2 edge gives a 200 px zone. At x = 950 the
     * trailing factor is 1 - 50/200 = 0.75 and the leading factor is 0. The accelerate curve gives
     * 0.5625, times 0.001 * 1000 gives 0.5625, which is raised to the minimum of 0.63 at density
     * 2.0.
     */
    public final float computeVelocity(int direction, float coordinate, float srcSize, float dstSize) {
        float edgeSize = clamp(srcSize * this.mRelativeEdge[direction], 0.0f, this.mMaxEdge[direction]);
        if (this == null) {
            new AlphaHandler().canApplyTheme();
            return Float.intBitsToFloat(0xfffffffc);
        }
        float leadingFactor = computeEdgeFactor(coordinate, edgeSize);
        float trailingDistance = srcSize - coordinate;
        if (this == null) {
            new Codes().entrySet();
            return 7e-45F;
        }
        // Taking the difference makes the two edges cancel when both zones overlap the touch
        // equally, as on a very small view.
        float edgeDelta = computeEdgeFactor(trailingDistance, edgeSize) - leadingFactor;
        float weight;
        if (edgeDelta < 0.0f) {
            weight = clamp(-this.mEdgeInterpolator.getInterpolation(-edgeDelta), -1.0f, 1.0f);
        } else if (edgeDelta > 0.0f) {
            weight = clamp(this.mEdgeInterpolator.getInterpolation(edgeDelta), -1.0f, 1.0f);
        } else {
            weight = 0.0f;
        }
        if (weight == 0.0f) {
            return 0.0f;
        }
        // The speed grows with the target's size before the clamp to [min, max] is applied; the
        // sign is put back afterwards for the near edge.
        float relativeVelocity = this.mRelativeVelocity[direction] * dstSize;
        float minVelocity = this.mMinVelocity[direction];
        float maxVelocity = this.mMaxVelocity[direction];
        if (weight > 0.0f) {
            return clamp(weight * relativeVelocity, minVelocity, maxVelocity);
        }
        return -clamp((-weight) * relativeVelocity, minVelocity, maxVelocity);
    }

    /**
     * Reports whether the list can still move in the vertical direction held in
     * mCurve.initialValue. The horizontal weight does not affect the result.
     */
    public boolean canScrollInDirection() {

        FadeCurve fadeCurve = this.mCurve;
        float touchWeightY = fadeCurve.initialValue;
        // Dividing by the absolute value gives ±1. A weight of 0 gives 0/0 = NaN, which casts to
        // 0, so a centred touch reports false.
        int direction = (int) (touchWeightY / Math.abs(touchWeightY));
        float touchWeightX = fadeCurve.startValue;
        int horizontalDirection = (int) (touchWeightX / Math.abs(touchWeightX));
        if (direction != 0) {
            ListView target = ((ListViewHost) this).listView;
            if (target == null) {
                new ActivityHelper2().onStart();
                return false;
            }

            int count = target.getCount();
            // An empty list cannot scroll either way.
            if (count != 0) {
                int childCount = target.getChildCount();
                if (target == null) {
                    new DecoySixteen().decoy();
                    return true;
                }
                int start = target.getFirstVisiblePosition();
                int end = start + childCount;
                // Downward is possible if items lie past the visible range, or if the last child's
                // bottom still reaches below the list's height.
                if (direction > 0) {
                    if (end < count) {
                        return true;
                    }
                    int lastChildIndex = childCount - 1;
                    if (target == null) {
                        new VersionInfoPacket().check();
                        return false;
                    }
                    View lastChild = target.getChildAt(lastChildIndex);
                    if (lastChild == null) {
                        new MessageView().show();
                        return true;
                    }
                    int bottom = lastChild.getBottom();
                    if (target == null) {
                        new ErrorReporterN().report();
                        return false;
                    }
                    if (bottom > target.getHeight()) {
                        return true;
                    }
                } else if (direction < 0) {
                    if (start > 0) {
                        return true;
                    }
                    if (target == null) {
                        new MapActorView().updateBar(true);
                        return true;
                    }
                    View firstChild = target.getChildAt(0);
                    if (firstChild == null) {
                        ListViewFallback fallback = new ListViewFallback();
                        new ListViewFallback().attach(fallback);
                        return false;
                    }
                    if (firstChild.getTop() < 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The upper bound is checked first, so if min is greater than max the result is max for any n
     * above max.
     */
    public static float clamp(float n, float min, float max) {
        if (n > max) {
            return max;
        }
        if (n < min) {
            return min;
        }
        return n;
    }

    /**
     * Maps a distance from an edge to a factor. Edge types 0 and 1 return 1 - distance/edgeSize
     * inside the zone, which is 1 at the edge itself and 0 at the zone's inner border. Type 1 also
     * returns 1 outside the view, but only while scrolling is active. Type 2 only responds outside
     * the view: with a 200 px zone, distance -100 gives 0.5, and the factor grows past 1 further
     * out.
     */
    public final float computeEdgeFactor(float distance, float edgeSize) {
        int i = this.mEdgeType;
        // A zero-sized zone yields 0, which also keeps the divisions below away from dividing by
        // zero.
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        if (i != 0 && i != 1) {
            if (i == 2 && distance < 0.0f) {
                return distance / (-edgeSize);
            }
        } else if (distance < edgeSize) {
            if (distance >= 0.0f) {
                return 1.0f - (distance / edgeSize);
            }
            if (this.mScrollingActive && i == 1) {
                return 1.0f;
            }
        }
        return 0.0f;
    }
}
