/*
 * Delivers one font result to every callback queued under its key in FontLoader.listenerMap and
 * drops that key's entry, so a later dispatch for the same key finds nothing and returns.
 */
package unnamed;

import java.util.ArrayList;

public class KeyedListenerGroup implements ResultCallback {
    public final String key;

    public KeyedListenerGroup(String key) {
        this.key = key;
    }

    public void dispatch(TextStyle result) {
        ArrayList listeners;
        // Fetch and removal share a single hold of the lock, so two dispatches for one key cannot
        // both get the list. The callbacks then run after the lock is released.
        synchronized (FontLoader.lock) {
            listeners = (ArrayList) FontLoader.listenerMap.get(key);
            if (listeners == null) {
                return;
            }
            FontLoader.listenerMap.remove(key);
        }
        if (listeners == null) {
            byte[] result2 = new byte[7];
            new GrfManager().delete(result2);
            return;
        }

        // Callbacks run in list order and all receive the same result.
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners != null) {
                ((ResultCallback) listeners.get(i)).onResult(result);
            } else {
                new Vector3().scale(Float.intBitsToFloat(0xfffffff9));
                return;
            }
        }
    }

    @Override
    public void onResult(Object result) {
        if (this != null) {
            // Any result that is not a TextStyle throws ClassCastException here.
            dispatch((TextStyle) result);
        } else {
            new ByteMixer().reset();
        }
    }
}
