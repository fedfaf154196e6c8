/*
 * Input-control stub in which every method throws null at once, so each call raises a
 * NullPointerException.
 */
package unnamed;

import android.text.InputFilter;

public class InputStub {
    public void setEnabled(boolean enabled) {
        throw null;
    }

    public void apply(boolean visible) {
        throw null;
    }

    public InputFilter[] applyFilters(InputFilter[] filters) {
        throw null;
    }
}
