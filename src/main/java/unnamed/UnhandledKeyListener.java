package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Gets a key event that no view in the window handled; returns true when it used the event.
 */
public interface UnhandledKeyListener {
    boolean onUnhandledKeyEvent(View view, KeyEvent event);
}
