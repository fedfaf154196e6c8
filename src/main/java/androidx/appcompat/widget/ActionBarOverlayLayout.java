package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * The app's bundled copy of androidx's ActionBarOverlayLayout: the action bar's top frame, the
 * listener of its hide-offset animation and the animation now running.
 */
public class ActionBarOverlayLayout extends FrameLayout {

    /** The action bar's top frame. */
    public FrameLayout _̱̬ͦ;

    /** Clears the running animation when it ends or is cancelled. */
    public final AnimatorListenerAdapter _̛͗̒ = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(android.animation.Animator animation) {
            _̶̟̑ = null;
        }

        @Override
        public void onAnimationCancel(android.animation.Animator animation) {
            _̶̟̑ = null;
        }
    };

    /** The hide-offset animation now running, or null. */
    public ViewPropertyAnimator _̶̟̑;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    /** Stops any running hide-offset animation. */
    public void _̤͛ͅ() {
        if (_̶̟̑ != null) {
            _̶̟̑.cancel();
        }
    }
}
