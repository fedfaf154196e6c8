package unnamed;

/**
 * The chat lines printed by the game, kept in order.
 */
public class ChatLog {
    public static final java.util.ArrayList<String> lines = new java.util.ArrayList<String>();

    public static void print(String line) {
        synchronized (lines) {
            lines.add(line);
        }
        DebugLog2.log(line);
    }

    public void clear() {
        synchronized (lines) {
            lines.clear();
        }
    }
}
