package unnamed;

import java.nio.charset.Charset;

/**
 * The application's global state. One static field per shared object: the activity, the UI hub,
 * the connection, the selected server, the preferences, the resource hub, the world, the battle
 * view, the background executor and the sound player. Each object is read under several names;
 * the names of one object are assigned together (see publish... below). GameContext, App, Globals,
 * LoginState and LoginSession extend this class, so their static reads reach the same fields.
 * The single instance (AppContext.instance) is the running app core.
 */
public class AppContext {

    // A. The activity.
    public static ActivityHelper activity;
    public static ActivityHelper activityHelper;
    public static ActivityHelper context;
    public static ActivityHelper currentActivity;
    public static ActivityHelper mainActivity;
    public static ActivityHelper current;
    public static ActivityHelper ui;
    public static ActivityHelper app;
    public static ActivityHelper host;
    public static ActivityHelper uiRoot;
    public static ActivityHelper screen;
    public static ActivityHelper progress;

    // B. The UI hub. (hud is read as the activity: hud.hotkeys, hud.panels)
    public static ActivityHelper hud;
    public static HotkeyBar screenManager;
    public static HotkeyBar chatState;
    public static HotkeyBar hotkeyBar;

    // C. The connection to the game servers.
    public static PacketConnection connection;
    public static PacketConnection network;
    public static PacketConnection peer;
    public static PacketConnection packetConnection;
    public static PacketConnection net;
    public static DownloadTask download;
    public static DownloadTask downloadTask;

    // D. The selected server and its client configuration.
    public static ServerInfo serverInfo;
    public static ServerInfo config;
    public static ServerInfo client;
    public static ServerInfo protocol;
    public static ServerInfo settings;
    public static ServerInfo playerInfo;
    public static ServerInfo options;

    // E. The preferences.
    public static PrefixStore prefixStore;
    public static PrefixStore prefs;
    public static PrefixStore prefixes;
    public static PrefixStore gameConfig;

    // F. The resource hub and its parts.
    public static CoordinateSender coordinateSender;
    public static CoordinateSender sender;
    public static CoordinateSender coordinates;
    public static CoordinateSender bitmaps;
    public static CoordinateSender env;
    public static CoordinateSender appData;
    public static CoordinateSender data;
    public static CoordinateSender assets;
    public static CoordinateSender lookups;
    public static CoordinateSender textData;
    public static CoordinateSender content;
    public static CoordinateSender registry;
    public static CoordinateSender loader;
    public static CoordinateSender res;
    public static CoordinateSender mapData;
    public static CoordinateSender text;
    public static CoordinateSender messages;
    public static CoordinateSender files;
    public static CoordinateSender gameData;
    public static CoordinateSender imageLoader;
    public static CoordinateSender audioCache;
    public static CoordinateSender packetSource;
    public static CoordinateSender caches;
    public static ResourceManager resources;
    public static ImageSource imageSource;
    public static Engine engine;
    public static Services services;
    public static DataCache cache;
    public static QuestStore questStore;
    public static Coordinator coordinator;

    // G. The world / session model.
    public static ErrorPacketJ session;
    public static ErrorPacketJ world;
    public static ErrorPacketJ player;
    public static ErrorPacketJ units;
    public static ErrorPacketJ errorPacket;
    public static ErrorPacketJ state;
    public static ErrorPacketJ core;
    public static ErrorPacketJ hub;
    public static ErrorPacketJ heroPacket;
    public static ErrorPacketJ login;
    public static ErrorPacketJ character;
    public static ErrorPacketJ status;
    public static ErrorPacketJ shop;
    public static ErrorPacketJ menu;
    public static ErrorPacketJ actors;
    public static ErrorPacketJ system;
    public static ErrorPacketJ packet;
    public static ErrorPacketJ scene;
    public static Game game = new Game();
    public static PlayerRegistry playerRegistry = new PlayerRegistry();
    public static UnitRegistry unitRegistry;
    /** The account's record; a tap on an NPC keeps the one talked to in it. */
    public static AccountRecord account = new AccountRecord(null);
    public static PlayerList players = new PlayerList();

    // H. The battle view.
    public static BattleView battle;
    public static BattleView battleView;
    public static BattleView mainCanvas;
    public static BattleView renderer;
    public static BattleView stage;

    // I. The background executor.
    public static SerialExecutor executor;
    public static SerialExecutor worker;

    // J. Sound.
    public static SoundPlayer soundPlayer;
    public static SoundPlayer sounds;
    public static SoundPlayer sound;
    public static SoundPlayer audioRoot;
    public static SoundPlayer playlist;

    // K. Login parameters.
    public static LoadParams newLoadParams;
    public static LoadParams loginInfo;
    public static boolean hasSavedLogin;
    public static Runnable loginCallback;

    // L. Scalars.
    public static App instance = new App();
    public static int versionCode;
    public static String statusText;
    public static int lastUpdate;
    public static String currentName;
    public static int variant;
    public static int mode;
    public static String titleText;
    public static String message;

    /** Publishes the world model and the battle view under all their names. */
    public static void publishWorld(ErrorPacketJ w, BattleView b) {
        session = world = player = units = errorPacket = state = core = hub = heroPacket = w;
        login = character = status = shop = menu = actors = system = packet = scene = w;
        battle = battleView = mainCanvas = renderer = stage = b;
        // The effects the handlers add are the ones the game loop runs.
        if (b != null) w.effects = b.mapController.effects;
        // The resource hub reads the world as its state (the map's signboards).
        if (sender != null) sender.state = w;
    }

    /**
     * Publishes the resource hub under all its names, with its data files, tables and image
     * source in the session's resources; published again once the image source is built.
     */
    public static void publishResources(CoordinateSender s) {
        coordinateSender = sender = coordinates = bitmaps = env = appData = data = assets = s;
        lookups = textData = content = registry = loader = res = mapData = text = messages = s;
        files = gameData = imageLoader = audioCache = packetSource = caches = s;
        imageSource = s.imageSource;
        resources = s.resources = ResourceManager.getInstance();
        resources.setAssetSource(s.assetSource);
        resources.setStrings(s.strings);
        resources.imageSource = s.imageSource;
        if (s.imageSource != null) resources.itemRepository = resources.itemRepo = s.imageSource.itemRepository;
        if (s.imageSource != null) resources.itemTable = resources.items = s.imageSource.itemSource;
        if (engine == null || engine.catalog != s) engine = new Engine(s);
        if (services == null) services = new Services();
        if (cache == null || cache.statusMap != s.statuses) cache = new DataCache();
        services.imageSource = s.imageSource;
        services.resources = resources;
        if (s.imageSource != null) coordinator = new Coordinator(s.imageSource, s.assetSource);
    }

    /** Publishes the connection under all its names. */
    public static void publishConnection(PacketConnection c) {
        connection = network = packetConnection = net = c;
    }

    /**
     * Starts the login on the server: the credentials become the session's login info, and a new
     * connection to the server sends them once it is open. A failed or lost connection shows the
     * disconnect dialog, from which the player goes back to the login screen.
     */
    public static void connect(final ServerInfo info, final String user, final String pass) {
        loginInfo = new LoadParams(info.type, false, false, false, user, pass, null);
        // The session model (strings, the characters, the map server to go to) from the login on.
        publishWorld(new ErrorPacketJ(), battle);
        session.userName = user;
        PrefixStore store = prefixStore;
        if (store != null) {
            store.put("server_name", 0, info.name);
            if (store.getBoolean("save_login", false)) store.put("last_login", 0, user);
            if (store.getBoolean("save_password", false)) store.put("last_password", 0, pass);
        }
        if (connection != null) connection.disconnect();
        final PacketConnection c = new PacketConnection();
        publishConnection(c);
        if (loginCallback == null) loginCallback = new DisconnectDialogRunnable2(null);
        String host = info.host != null ? info.host : info.ip;
        int port = info.port != 0 ? info.port : info.defaultPort;
        c.connect(host, port, LoginStage.LOGIN, activity, new Runnable() {
            @Override
            public void run() {
                c.send(new HandshakeMessageV1(user, pass, 0, info.protocolVersion, false));
            }
        }, loginCallback, loginCallback);
    }

    /** Drops the connection and goes back to the login screen. */
    public static void reconnect() {
        if (connection != null) connection.disconnect();
        activity.post(new LoginScreenLoader(null));
    }

    /**
     * Connects again, with the same callbacks, to the map server in state.current; once open it
     * asks to enter with the account, the character and the login id (0x72).
     */
    public static void refresh() {
        ServerInfo cur = state.current;
        final PacketConnection c = connection;
        c.connect(cur.name, cur.mode, LoginStage.MAP, activity, new Runnable() {
            @Override
            public void run() {
                c.send(new ProtocolPacket2(MapInfoHandler.accountId, MapInfoHandler.charId, MapInfoHandler.loginId1,
                        MapInfoHandler.sex));
            }
        }, c.onFailed, c.onDisconnected);
    }

    /** Starts the activity afresh. */
    public static void reload() {
        activity.post(new Runnable() {
            @Override
            public void run() {
                activity.recreate();
            }
        });
    }

    /** Performs the action of a menu entry. */
    public static void performAction(ActionItem item) {
        if (item instanceof Runnable) {
            ((Runnable) item).run();
        } else {
            DebugLog2.log("No action for the selected entry");
        }
    }

    /** The server's tick now, from the offset measured by the last time sync. */
    public static long serverTick() {
        PacketConnection c = connection;
        return System.currentTimeMillis() - (c == null ? 0L : c.offset);
    }

    /** The application's label. */
    public static String getLabel() {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    /** The log the app core writes its progress to. */
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("unnamed");

    // The running app core (AppContext.instance) and what it does for the handlers.

    /** Whether the game screen is active, not covered by the settings. */
    public boolean active = true;
    /** The map id and the level the server last told. */
    public int mapId;
    public int level;
    /** The ground effects waiting to be shown, oldest first. */
    public final java.util.LinkedList<EffectRequest> effectRequests = new java.util.LinkedList<EffectRequest>();

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** Queues a ground effect; with replace set, the ones still waiting are dropped first. */
    public void addEffect(EffectRequest request, boolean replace) {
        synchronized (this.effectRequests) {
            if (replace) this.effectRequests.clear();
            this.effectRequests.add(request);
        }
    }

    /**
     * The unit is on the map: it is kept by its id in the world, and the loaded map shows it (a
     * unit already there takes the new state; the player's own stays as it is).
     */
    public void handleActor(Actor actor, boolean isNew) {
        ErrorPacketJ w = world;
        if (w == null || actor == null) return;
        synchronized (w.actors) {
            w.actors.put(actor.id, actor);
        }
        BattleView b = battle;
        MapController map = b == null ? null : b.mapController;
        if (map == null || map.units == null) return;
        synchronized (map.lock) {
            AudioHandler unit = map.units.get(actor.id);
            if (unit != null && unit == map.interaction) return;
            if (unit == null) {
                // a unit's view reads its PlayerUnit; an item on the ground has none
                unit = actor.getUnit() != null ? new MapActorView() : new AudioHandler();
                map.units.put(actor.id, unit);
            }
            unit.setActor(actor);
            // its names are not known yet: the first selection asks for them
            if (actor instanceof PlayerUnit) ((PlayerUnit) actor).phase = 1;
        }
    }

    /** The unit with that id leaves the map. */
    public void remove(int id) {
        ErrorPacketJ w = world;
        if (w != null) {
            synchronized (w.actors) {
                w.actors.remove(id);
            }
        }
        BattleView b = battle;
        if (b != null && b.mapController != null) b.mapController.removeById(id);
    }

    /** The unit with that id is gone from sight (0x80 types 0, 2 logged out and 3 teleported): it leaves the map. */
    public void respawn(int id) {
        remove(id);
    }

    /** The character set of the game's strings: CP949, as the client data is (EUC-KR where a system lacks it). */
    public static final Charset CHARSET = Charset.forName(Charset.isSupported("x-windows-949") ? "x-windows-949" : "EUC-KR");

    /** Decodes a zero-terminated string from the server. */
    public static String decodeString(byte[] bytes) {
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) n++;
        return new String(bytes, 0, n, CHARSET);
    }

    public static String decodeBytes(byte[] bytes) {
        return decodeString(bytes);
    }

    public static String toText(byte[] bytes) {
        return decodeString(bytes);
    }
}
