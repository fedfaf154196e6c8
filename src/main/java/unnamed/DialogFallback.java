package unnamed;

import android.content.res.Resources;

/**
 * State-list drawable over a SparseDrawable state, which also maps states to transition ids.
 */
public class DialogFallback extends ColorStateDrawable {

    public DialogFallback() {
        this(new SparseDrawable(null, null, null), null);
    }

    public DialogFallback(SparseDrawable state, Resources res) {
        super(state, res);
    }

    /** Shows the drawable. */
    public void show() {
        setVisible(true, false);
    }

    /** Shows the drawable at its current state, with no transition. */
    public void showFallback() {
        setVisible(true, false);
        jumpToCurrentState();
    }

    /** Skips any transition and settles on the current state. */
    public void fallback() {
        jumpToCurrentState();
    }

    /** Hides the drawable. */
    public void fail() {
        setVisible(false, false);
    }

    /** Drops the child now shown. */
    public void clear() {
        current = null;
        invalidateSelf();
    }
}
