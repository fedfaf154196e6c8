package unnamed;

/**
 * Writes the map loader's errors and warnings to the error stream.
 */
public class Logger {

    public static void error(String message) {
        System.err.println("ERROR: " + message);
    }

    public static void log(String message) {
        System.err.println(message);
    }

    public static void warn(String message) {
        System.err.println("WARN: " + message);
    }
}
