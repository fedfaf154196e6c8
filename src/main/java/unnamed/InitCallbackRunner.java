/*
 * Runs a snapshot of init callbacks: the constructor copies the collection, so later changes to it
 * go unseen, and the error argument is not stored. run calls onInit on each callback in order only
 * when mode is 1; any other mode just checks every entry for null, throwing NullPointerException
 * on one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class InitCallbackRunner implements Runnable {

    public final List<EventHandlerBase> callbacks;
    public final int mode;

    @Override
    public void run() {
        int count = this.callbacks.size();
        if (this.mode != 1) {
            for (int i = 0; i < count; ++i) {
                Objects.requireNonNull(this.callbacks.get(i));
            }
        } else {
            for (int i = 0; i < count; ++i) {
                EventHandlerBase callback = this.callbacks.get(i);
                // A null entry ends the run, and the callbacks after it are not invoked.
                if (callback == null) {
                    new DebugTrace().hide();
                    return;
                }

                callback.onInit();
            }

        }
    }

    public InitCallbackRunner(Collection<EventHandlerBase> initCallbacks, int mode, Throwable error) {
        StringTable.requireNonNull(initCallbacks, "initCallbacks cannot be null");
        this.callbacks = new ArrayList<>(initCallbacks);
        this.mode = mode;
    }
}
