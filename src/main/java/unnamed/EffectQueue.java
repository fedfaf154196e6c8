package unnamed;

import java.util.ArrayDeque;

/**
 * A queue of effects that are taken off a number at a time.
 */
public class EffectQueue {
    public ArrayDeque<Object> effects = new ArrayDeque<>();

    public void clear() {
        effects.clear();
    }

    public void dequeue(int count) {
        for (int i = 0; i < count && !effects.isEmpty(); i++) {
            effects.poll();
        }
    }
}
