/*
 * Holds listeners in a CopyOnWriteArrayList, so iteration walks a snapshot unaffected by
 * concurrent changes.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackRegistry {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public CallbackRegistry(Runnable runnable) {
        new HashMap<>();
    }
}
