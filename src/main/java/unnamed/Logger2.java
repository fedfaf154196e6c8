package unnamed;

/**
 * Writes the game's log lines: messages and warnings to standard output, errors with their
 * stack trace to the error stream.
 */
public class Logger2 {

    public static void log(String message) {
        System.out.println(message);
    }

    public static void warn(String message) {
        System.out.println("WARN: " + message);
    }

    public static void error(Throwable e) {
        System.err.println("ERROR: " + e);
        e.printStackTrace();
    }
}
