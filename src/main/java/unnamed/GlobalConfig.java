package unnamed;

public abstract class GlobalConfig {
    public static LoadParams loadParams;
    public static int retryCount = 4;
    public static boolean forceReload = false;
    public static boolean showErrors = true;
    public static boolean useCache = true;

    public static String suffix = "%";
    public static String prefix = "$";
    public static boolean verbose = false;
    public static boolean enabled = true;

    public static String serverName;
    public static String serverTag;
    public static boolean checkServer = true;

    public static boolean logEnabled = true;
    public static boolean traceEnabled = false;

    public static boolean useFallback = false;
    public static boolean useSecure = false;
    public static boolean strictMode = false;

    /**
     * A null serverInfo yields false instead of throwing. Setting checkServer to false turns this
     * off regardless of serverInfo.
     */
    public static boolean isServerEnabled() {
        return (GlobalConfig.checkServer && (AppContext.serverInfo != null) && AppContext.serverInfo.enabled);
    }
}
