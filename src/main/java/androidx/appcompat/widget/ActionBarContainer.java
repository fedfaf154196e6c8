package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * The app's bundled copy of androidx's ActionBarContainer: the frame holding the action bar and
 * its main, stacked and split backgrounds.
 */
public class ActionBarContainer extends FrameLayout {
    public boolean mIsSplit;
    public boolean mIsStacked;
    public Drawable mBackground;
    public Drawable mStackedBackground;
    public Drawable mSplitBackground;

    public ActionBarContainer(Context context) {
        super(context);
    }
}
