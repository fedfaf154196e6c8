package unnamed;

import java.util.ArrayDeque;

/**
 * A queue of things waiting to be released, a number at a time.
 */
public class ReleaseQueue {
    public ArrayDeque<Object> pending = new ArrayDeque<>();

    public void release(int count) {
        for (int i = 0; i < count && !pending.isEmpty(); i++) {
            pending.poll();
        }
    }
}
