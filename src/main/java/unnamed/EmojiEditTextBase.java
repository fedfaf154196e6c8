/*
 * Base class with three hooks: wrapping a key listener, wrapping an input connection, and toggling
 * an enabled state. Each body here throws a NullPointerException, so a subclass must override any
 * hook that gets called.
 */
package unnamed;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class EmojiEditTextBase {
    public KeyListener wrapKeyListener(KeyListener warp) {
        throw null;
    }

    public InputConnection wrapInputConnection(InputConnection warp, EditorInfo info) {
        throw null;
    }

    public void setEnabledInternal(boolean warp) {
        throw null;
    }
}
