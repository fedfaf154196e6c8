/*
 * Static pass-throughs to View methods: saving styleable attribute data, reading and setting
 * system gesture exclusion rectangles, and reading the accessibility delegate. Each call goes
 * straight to the platform method, so that method's API level requirements apply to callers.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class ViewHelper2 {

    public static void saveAttributes(View view, Context context, int[] attrs, AttributeSet set, TypedArray a, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, attrs, set, a, defStyleAttr, defStyleRes);
    }

    public static List<Rect> getGestureExclusionRects(View view) {
        return view.getSystemGestureExclusionRects();
    }

    public static void setGestureExclusionRects(View view, List<Rect> rects) {
        view.setSystemGestureExclusionRects(rects);
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }
}
