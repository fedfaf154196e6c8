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

    /** The chat prefixes under the names the chat input reads them by. */
    public static String commandPrefix = prefix;
    public static String whisperPrefix = suffix;

    /** The pending auto-login, as the login screen reads it. */
    public static LoadParams pendingLoad;

    /** The client-data directory, under every name it is read by. */
    public static final String DATA_PATH_KEY = "client_dir";
    public static String defaultSubdir = "ragnarok";
    public static String dataPath;
    public static String dataDir;
    public static String dataRoot;
    public static String filePath;
    public static String lastPath;

    // Game options: the chat commands toggle them, the settings check boxes set them.
    public static boolean checkedState = true;
    public static boolean noShiftEnemy = false;
    public static boolean monsterHp = false;
    public static boolean fastSkill = false;
    public static boolean userAi = false;
    public static boolean effectEnabled = true;
    public static boolean effectsEnabled = true;
    public static boolean flagEnabled = true;
    public static boolean halfPixel = false;
    public static boolean highRes = false;
    public static boolean largeTiles = false;
    public static boolean allowSwap = false;
    public static boolean allowBlock = false;
    public static Object settings;

    public static boolean isEffectEnabled() {
        return effectEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setDataPath(String path) {
        dataPath = dataDir = dataRoot = path;
    }

    /** Reads the stored settings: data directory, clientinfo.xml, check boxes, player name and GL limit. */
    public static void load(PrefixStore store) {
        String path = store.getString(DATA_PATH_KEY, 0);
        if (path != null) setDataPath(path);
        filePath = lastPath = store.getString("clientinfo", 0);
        AndroidConfig.soundOn = store.getBoolean("sound", AndroidConfig.soundOn);
        AndroidConfig.vibrateOn = store.getBoolean("vibrate", AndroidConfig.vibrateOn);
        AndroidConfig.playerName = store.getString("player_name", 0);
        enabled = store.getBoolean("music", enabled);
        checkedState = store.getBoolean("effects", checkedState);
        noShiftEnemy = store.getBoolean("noshift_enemy", noShiftEnemy);
        TextureUtil.maxTextureSize = store.getInt("GL_MAX_TEXTURE_SIZE", TextureUtil.maxTextureSize);
    }

    /** Stores the settings the check boxes changed, and the clientinfo.xml picked. */
    public static void store(PrefixStore store) {
        store.put("sound", AndroidConfig.soundOn);
        store.put("vibrate", AndroidConfig.vibrateOn);
        store.put("music", enabled);
        store.put("effects", checkedState);
        store.put("clientinfo", 0, filePath);
    }

    /**
     * A null serverInfo yields false instead of throwing. Setting checkServer to false turns this
     * off regardless of serverInfo.
     */
    public static boolean isServerEnabled() {
        return (GlobalConfig.checkServer && (AppContext.serverInfo != null) && AppContext.serverInfo.enabled);
    }
}
