package unnamed;

/**
 * Where the crash report of the last run is written; it is shown and deleted at the next start.
 */
public class AppPaths {
    public static String path;
}
