/*
 * Slides the layout's frame back to a Y translation of 0 through its ViewPropertyAnimator. It
 * first calls a method on the layout, then takes the layout's frame and starts the translation. It
 * attaches the listener the layout holds and stores the animator returned by setListener back in a
 * layout field. The layout is the only state it shares, and that state is read and written in this
 * order.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public class HideBarTask implements Runnable {
    public final ActionBarOverlayLayout layout;

    public HideBarTask(ActionBarOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (this.layout == null) {
                new NullFallbackT().run();
            return;
        }

        this.layout._̤͛ͅ();

        FrameLayout layout = this.layout._̱̬ͦ;
        if (layout == null) {
                new ErrorLogger().report();
            return;
        }

        ViewPropertyAnimator propertyAnimator = layout.animate();

        if (propertyAnimator == null) {
                new NullPetDataGuard().check(3);
            return;
        }

        propertyAnimator = propertyAnimator.translationY(0);
        AnimatorListenerAdapter listener = this.layout._̛͗̒;
        if (propertyAnimator == null) {
                new ActivityHelper().handle(-3);
            return;
        }

        this.layout._̶̟̑ = propertyAnimator.setListener(listener);

    }
}
