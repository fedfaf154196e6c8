package unnamed;

import java.util.ArrayList;

/**
 * A panel of message lines; clear empties it.
 */
public class MessagePanel {
    public final ArrayList<String> lines = new ArrayList<>();

    public void clear() {
        lines.clear();
    }
}
