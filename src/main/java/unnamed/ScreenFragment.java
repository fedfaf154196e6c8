package unnamed;

import android.os.Bundle;

/**
 * Notes that it was told to pause and keeps the bundle it is handed.
 */
public class ScreenFragment {
    public Bundle savedInstanceState;
    public boolean paused;

    public void onActivityCreated(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    public void onPause() {
        paused = true;
    }
}
