/*
 * Static helpers, each of which forwards its call directly to the matching View or
 * ViewTreeObserver method with no version checks or extra logic.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeProvider;

public class ViewCompatHelper {
	public static int minimumHeight(View view){
		return view.getMinimumHeight();
	}

	public static int minimumWidth(View view){
		return view.getMinimumWidth();
	}

	/**
	 * Removes a listener added with addOnGlobalLayoutListener; the observer must still be alive,
	 * because a dead ViewTreeObserver throws.
	 */
	public static void removeGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener){
		viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
	}

	/**
	 * Runs the runnable on the next animation frame rather than immediately.
	 */
	public static void postOnAnimation(View view, Runnable runnable){
		view.postOnAnimation(runnable);
	}

	/**
	 * Like postOnAnimation, but waits at least delayMillis and then runs on an animation frame.
	 */
	public static void postOnAnimationDelayed(View view, Runnable runnable, long delayMillis){
		view.postOnAnimationDelayed(runnable, delayMillis);
	}

	public static int importantForAccessibility(View view){
		return view.getImportantForAccessibility();
	}

	public static void setImportantForAccessibility(View view, int mode){
		view.setImportantForAccessibility(mode);
	}

	/**
	 * Returns whether the view handled the action; actions that take no arguments accept a null
	 * Bundle.
	 */
	public static boolean performAccessibilityAction(View view, int action, Bundle arguments){
		return view.performAccessibilityAction(action, arguments);
	}

	/**
	 * Returns null when the view supplies no custom provider.
	 */
	public static AccessibilityNodeProvider accessibilityNodeProvider(View view){
		return view.getAccessibilityNodeProvider();
	}

	public static boolean fitsSystemWindows(View view){
		return view.getFitsSystemWindows();
	}

	/**
	 * Calls nest: each true must be matched by a false before the view stops reporting transient
	 * state.
	 */
	public static void setHasTransientState(View view, boolean hasTransientState){
		view.setHasTransientState(hasTransientState);
	}

	public static boolean hasTransientState(View view){
		return view.hasTransientState();
	}

	/**
	 * Invalidates the whole view on the next animation frame and may be called from threads other
	 * than the UI thread.
	 */
	public static void postInvalidate(View view){
		view.postInvalidateOnAnimation();
	}

	/**
	 * Coordinates are in the view's own space, and only that rectangle is redrawn on the next
	 * frame.
	 */
	public static void postInvalidateRect(View view, int left, int top, int right, int bottom){
		view.postInvalidateOnAnimation(left, top, right, bottom);
	}

	/**
	 * Asks the hierarchy to dispatch system window insets again.
	 */
	public static void requestFitWindows(View view){
		view.requestFitSystemWindows();
	}

	public static int windowSystemUiVisibility(View view){
		return view.getWindowSystemUiVisibility();
	}

	public static boolean hasOverlappingRendering(View view){
		return view.hasOverlappingRendering();
	}

	public static ViewParent parentForAccessibility(View view){
		return view.getParentForAccessibility();
	}

	/**
	 * Forwards to setBackground despite the method name; a null drawable removes the background.
	 */
	public static void setBackgroundDrawable(View view, Drawable drawable){
		view.setBackground(drawable);
	}
}
