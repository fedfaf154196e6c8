/*
 * Tracks view visibility on each global layout pass. When a tracked view's visibility differs from
 * its recorded value, it passes 16 (now visible) or 32 (now hidden) to ViewCompat2.toggleState and
 * records the new value. Views are tracked by putting them into the visibilities map, and
 * attaching a view subscribes this tracker to that view's tree observer.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

public class GlobalLayoutVisibilityTracker
        implements
            ViewTreeObserver.OnGlobalLayoutListener,
            View.OnAttachStateChangeListener {

    /**
     * Weak keys let discarded views fall out of the map; each value is the visibility last seen.
     */
    public final WeakHashMap<View, Boolean> visibilities = new WeakHashMap<>();

    @SuppressWarnings("LocalVariableHidesMemberVariable")
    @Override
    public void onGlobalLayout() {
        // On Android P (API 28) and newer the pass does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }

        WeakHashMap<View, Boolean> visibilities = this.visibilities;

        for (Map.Entry<View, Boolean> entry : visibilities.entrySet()) {
            View view = entry.getKey();
            Boolean value = entry.getValue();
            // A null value or key ends the whole pass, so later entries wait until the next
            // layout.
            if (value == null) {
                return;
            }
            boolean visible = value;
            if (view == null) {
                return;
            }
            boolean newVisible = view.getVisibility() == View.VISIBLE;
            // Only a change since the last record fires an event, so repeated layouts with the
            // same visibility send nothing.
            if (visible != newVisible) {
                int event = newVisible
                        ? 16
                        : 32;
                ViewCompat2.toggleState(view, event);
                visibilities.put(view, newVisible);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // A null observer means nothing is registered for this view.
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer == null) {
            return;
        }
        observer.addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
