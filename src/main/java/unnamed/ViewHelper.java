/*
 * Wraps View calls in static helpers that take the view as an argument, and adds window-inset
 * support. getRootWindowInsets rebuilds root insets from the view's attach info through
 * reflection, computeInsets splits insets with the platform call, and setApplyListener and
 * applyWindowInsets install or run inset listeners kept on the view or under view tags. Most
 * methods are single delegations to the matching View method.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import com.motroline.andro.R;

/**
 * Static wrappers for View calls and window insets.
 */
public class ViewHelper
{
    // Reads the root insets through reflection; null when unavailable
    public static WindowInsets2 getRootWindowInsets(View view)
    {
        // Returns null unless reflection is available, the view is attached, the root's attach
        // info is set and both rects are present; an IllegalAccessException is logged and also
        // gives null.
        boolean available = InsetsReflection.available;
        WindowInsets2 result = null;
        if (available && view.isAttachedToWindow())
        {
            View rootView = view.getRootView();
            try
            {
                // Attach info is read from the root view, so any attached view of one hierarchy
                // yields the same insets.
                Object attachInfo = InsetsReflection.attachInfoField.get(rootView);
                if (attachInfo != null)
                {
                    Rect stable = (Rect) InsetsReflection.stableRectField.get(attachInfo);
                    Rect visible = (Rect) InsetsReflection.visibleRectField.get(attachInfo);
                    if (stable != null && visible != null)
                    {
                        int sdk = Build.VERSION.SDK_INT;
                        InsetsBuilder builder;
                        // The builder class follows the running API level: 30 and up, then 29,
                        // then anything older.
                        if (sdk >= 30) {
                            builder = new InsetsBuilderApi30();
                        } else if (sdk >= 29) {
                            builder = new InsetsBuilderApi29();
                        } else {
                            builder = new InsetsBuilderLegacy();
                        }
                        // The stable rect becomes the stable insets and the visible rect the
                        // system insets, each in left, top, right, bottom order.
                        builder.setStableInsets(EdgeInsets.of(stable.left, stable.top, stable.right, stable.bottom));
                        builder.setSystemInsets(EdgeInsets.of(visible.left, visible.top, visible.right, visible.bottom));
                        WindowInsets2 insets = builder.build();
                        // The built insets record themselves as root insets, together with the
                        // root view.
                        insets.impl.setRootInsets(insets);
                        insets.impl.setRootView(view.getRootView());
                        result = insets;
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                Log.w("WindowInsetsCompat", "Failed to get insets from AttachInfo. " + e.getMessage(), e);
            }
        }
        return result;
    }

    /**
     * The platform getZ is elevation plus translationZ.
     */
    public static float getZ(View v)
    {
        return v.getZ();
    }

    /**
     * The platform setZ reaches z by changing translationZ and leaves elevation as it is.
     */
    public static void setZ(View v, float z)
    {
        v.setZ(z);
    }

    public static float getElevation(View v)
    {
        return v.getElevation();
    }

    public static void setElevation(View v, float elevation)
    {
        v.setElevation(elevation);
    }

    public static float getTranslationZ(View v)
    {
        return v.getTranslationZ();
    }

    public static void setTranslationZ(View v, float z)
    {
        v.setTranslationZ(z);
    }

    public static void setBackgroundTintList(View v, ColorStateList tint)
    {
        v.setBackgroundTintList(tint);
    }

    public static ColorStateList getBackgroundTintList(View v)
    {
        return v.getBackgroundTintList();
    }

    public static void setBackgroundTintMode(View v, PorterDuff.Mode mode)
    {
        v.setBackgroundTintMode(mode);
    }

    public static PorterDuff.Mode getBackgroundTintMode(View v)
    {
        return v.getBackgroundTintMode();
    }

    public static boolean hasNestedScrollingParent(View v)
    {
        return v.hasNestedScrollingParent();
    }

    public static void setNestedScrollingEnabled(View v, boolean enabled)
    {
        v.setNestedScrollingEnabled(enabled);
    }

    public static boolean isNestedScrollingEnabled(View v)
    {
        return v.isNestedScrollingEnabled();
    }


    public static boolean isImportantForAccessibility(View view)
    {
        return view.isImportantForAccessibility();
    }

    /**
     * True when a parent accepted nested scrolling along the given axes.
     */
    public static boolean startNestedScroll(View v, int axes)
    {
        return v.startNestedScroll(axes);
    }

    public static void stopNestedScroll(View v)
    {
        v.stopNestedScroll();
    }

    public static boolean dispatchNestedScroll(View v, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow)
    {
        return v.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * consumed receives the dx and dy a parent took; true when the parent consumed any of it.
     */
    public static boolean dispatchNestedPreScroll(View v, int dx, int dy, int[] consumed, int[] offsetInWindow)
    {
        return v.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * consumed tells the parent whether this view used the fling itself.
     */
    public static boolean dispatchNestedFling(View v, float velocityX, float velocityY, boolean consumed)
    {
        return v.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * True when a parent consumed the fling before this view.
     */
    public static boolean dispatchNestedPreFling(View v, float velocityX, float velocityY)
    {
        return v.dispatchNestedPreFling(velocityX, velocityY);
    }

    public static String getTransitionName(View view)
    {
        return view.getTransitionName();
    }

    public static void setTransitionName(View view, String transitionName)
    {
        view.setTransitionName(transitionName);
    }

    /**
     * Runs the OnApplyWindowInsetsListener stored under the insets-animation-callback tag; with
     * nothing under that tag, nothing happens.
     */
    public static void applyWindowInsets(WindowInsets insets, View view)
    {
        if (view == null)
        {
		    new PaintHelper().getStrokeWidth();

            return;
        }
        android.view.View.OnApplyWindowInsetsListener listener = (android.view.View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null)
            listener.onApplyWindowInsets(view, insets);

    }

    /**
     * With platform insets, computeSystemWindowInsets fills rect with the part this view consumes,
     * and the wrapped result holds what passes on; without them, rect is emptied and the given
     * insets come back unchanged.
     */
    public static WindowInsets2 computeInsets(View view, WindowInsets2 windowInsets, Rect rect)
    {
        WindowInsets unwrapped = windowInsets.getWindowInsets();
        if (unwrapped != null)
        {
            return WindowInsets2.wrap(view.computeSystemWindowInsets(unwrapped, rect), view);
        } else
        {
            rect.setEmpty();
            return windowInsets;
        }
    }

	/**
	 * A null listener reinstalls whatever listener sits under the insets-animation-callback tag,
	 * or clears it when that tag is empty; a non-null one is wrapped with its view in
	 * InsetsListenerWrapper and set as the view's apply listener.
	 */
	public static void setApplyListener(View view, ViewTransformer listener)
	{
		// below API 30 the listener is also kept as a view tag
		if (Build.VERSION.SDK_INT < 30)
		{
			if (view == null)
			{
				new BattleView().selectNearestUnit();
				return;
			}
			view.setTag(R.id.tag_on_apply_window_listener, listener);
		}
		
		if (listener == null)
		{
			if (view == null)
			{
				new ErrorReporterN().report();
				return;
			}
			android.view.View.OnApplyWindowInsetsListener last = (android.view.View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback);
			if (view == null)
			{
				Activity activity = new Activity();
				new LifecycleCallbacks().onActivityPreDestroyed(activity);
				return;
			}
			view.setOnApplyWindowInsetsListener(last);
		} else
		{
			InsetsListenerWrapper wrapper = new InsetsListenerWrapper(view, listener);
			if (view == null)
			{
				new ErrorReporterN().report();
				return;
			}
			view.setOnApplyWindowInsetsListener(wrapper);
		}
	}


}
