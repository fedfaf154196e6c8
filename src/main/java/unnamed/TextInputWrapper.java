/*
 * Keeps the InputManager given at construction in a final field, alongside filter, prepare and
 * reset methods for text input taking the usual filter arguments and an EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public class TextInputWrapper {

    public final InputManager inputManager;

    public TextInputWrapper(InputManager inputManager) {
        this.inputManager = inputManager;
    }

    public CharSequence filter(CharSequence source, int start, int end, int index, boolean flag) {
        throw null;
    }

    public void prepare(EditorInfo editorInfo) {
        throw null;
    }

    public void reset() {
        throw null;
    }
}
