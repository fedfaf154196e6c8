package unnamed;

import android.os.Bundle;

/**
 * Keeps a panel's saved state: what onSaveInstanceState is given is kept, and onCreate gets it
 * back.
 */
public class PanelStateSaver {
    public Bundle saved = new Bundle();

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putAll(saved);
            saved = new Bundle(outState);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            saved.putAll(savedInstanceState);
        }
    }
}
