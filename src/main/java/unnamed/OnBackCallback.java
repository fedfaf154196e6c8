package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A back-press handler added to the dispatcher. tasks holds what takes it out of the dispatcher
 * again; remove runs them.
 */
public abstract class OnBackCallback {
    public final CopyOnWriteArrayList<Task> tasks = new CopyOnWriteArrayList<>();

    public abstract void handleOnBackPressed();

    public final void remove() {
        for (Task task : tasks) {
            task.run();
        }
    }
}
