package unnamed;

import android.os.Bundle;

/**
 * Keeps the bundle it is handed.
 */
public class BlankActivity {
    public Bundle savedInstanceState;

    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }
}
