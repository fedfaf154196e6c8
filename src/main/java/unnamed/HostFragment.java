package unnamed;

import android.os.Bundle;

/**
 * Notes that it was told to start and keeps the bundle it is handed.
 */
public class HostFragment {
    public Bundle savedInstanceState;
    public boolean started;

    public void onActivityCreated(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    public void onStart() {
        started = true;
    }
}
