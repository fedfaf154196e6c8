/*
 * A Runnable that, when run, enables the held AlphaHandler and then invalidates it as a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.activity.ComponentActivity;

public class DrawableInvalidateTask implements Runnable {

    public final AlphaHandler alphaHandler;

    public DrawableInvalidateTask(AlphaHandler handler)
    {
        alphaHandler = handler;
    }

    @Override
    public void run()
    {
    	AlphaHandler alpha = alphaHandler;
        if(alpha == null) {
            new AlphaHelper2().mutate();
        } else {
            // Enabling happens before invalidateSelf, so the redraw it requests comes after the
            // state change.
            alpha.setEnabled(true);
            Drawable drawable = alphaHandler;
            if(drawable == null)
                new ComponentActivity()._͉͘ۦ();
            else
                drawable.invalidateSelf();
        }
    }
}
