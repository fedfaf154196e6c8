/*
 * Callback contract that takes a key event and returns a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler {
    public boolean handleKey(KeyEvent event);
}
