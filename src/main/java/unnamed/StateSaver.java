package unnamed;

import android.os.Bundle;

/**
 * Keeps the bundle it is handed.
 */
public class StateSaver {
    public Bundle outState;

    public void onSaveInstanceState(Bundle outState) {
        this.outState = outState;
    }
}
