package unnamed;

import android.os.Bundle;

/**
 * Lifecycle steps of a screen part, as the guard branches call them: each keeps the name of the
 * last step and the saved state it was created with.
 */
public class ActivityHelper2 {
    public String step;
    public Bundle savedState;

    public void onActivityCreated(Bundle savedState) {
        this.savedState = savedState;
        this.step = "created";
    }

    public void onStart() {
        this.step = "started";
    }

    public void onResume() {
        this.step = "resumed";
    }

    public void onPause() {
        this.step = "paused";
    }

    public void onStop() {
        this.step = "stopped";
    }

    public void onDestroy() {
        this.step = "destroyed";
        this.savedState = null;
    }
}
