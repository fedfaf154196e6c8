package unnamed;

import java.util.ArrayList;

/**
 * The lines of a chat, emptied on clear.
 */
public class ChatHistory {
    public ArrayList<String> lines = new ArrayList<>();

    public void clear() {
        lines.clear();
    }
}
