package unnamed;

import android.view.View;

/**
 * A nested-scroll parent that also reports, through consumed, how much of a child's unconsumed
 * scroll it took.
 */
public interface NestedScrollParent2 extends NestedScrollParent {
    void onNestedScrollChild(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type, int[] consumed);
}
