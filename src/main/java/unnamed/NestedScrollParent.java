/*
 * Callbacks a parent view gets around a child's nested scroll: start, accept, pre-scroll, scroll
 * with consumed and unconsumed distances, and stop, each with an input type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollParent {
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
    public boolean onStartNestedScroll(View child, View target, int axes, int type);
    public void onNestedScrollAccepted(View child, View target, int axes, int type);
    public void onStopNestedScroll(View target, int type);
}
