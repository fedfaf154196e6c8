package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the font loader's worker threads: each gets the given name and runs at the given process
 * priority.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int priority;

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, name, priority);
    }
}
