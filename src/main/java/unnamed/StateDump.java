package unnamed;

import java.util.HashMap;

/**
 * Holds named state values and hands out a copy of them.
 */
public class StateDump {
    public HashMap<String, Object> state = new HashMap<>();

    public HashMap<String, Object> snapshot() {
        return new HashMap<>(state);
    }
}
