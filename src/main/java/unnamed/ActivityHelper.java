package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The single activity. It publishes itself and the global objects in AppContext, creates the UI
 * hub, probes the GL texture limit and shows the start screen. Every other screen is put on it by
 * swapping its content view; in-game windows are DialogPanels on the hub's root layout.
 */
public class ActivityHelper extends Activity {

    public Handler handler;
    /** The client info the master server sent, unpacked; ready once it has come. */
    public byte[] decompressed;
    public boolean ready;

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
        notifyAll();
    }
    public JoystickGLView glView;
    public GameSurfaceView surfaceView;
    public CrashReporter crashReporter;
    public boolean running;
    public FileTaskBase logger;
    public AnimationHelper animationHelper = new AnimationHelper();
    /** The servers offered after the start screen. */
    public ServerList serverList = new ServerList();

    // The UI hub, one object under every name it is read by.
    public MainUiState hotkeyBar;
    public MainUiState hotkeys;
    public MainUiState ui;
    public MainUiState screen;
    public MainUiState screens;
    public MainUiState mainUi;
    public MainUiState uiState;
    public MainUiState hud;
    public MainUiState views;
    public MainUiState panels;
    public MainUiState layers;
    public MainUiState data;
    public MainUiState status;
    public MainUiState mainState;
    public MainUiState mainScreen;
    public MainUiState overlay;
    public MainUiState party;
    public MainUiState skillState;
    public MainUiState profileData;
    public MainUiState cache;
    public MainUiState scene;
    /** The hub's chat view, read on the activity by some handlers. */
    public MessageView messageView;
    /** The last emotion packet the map server sent. */
    public NullGuardStub38 lastPacket;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        publish(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.logger = DebugLog.logger;
        this.crashReporter = new CrashReporter(this);
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable th) {
                crashReporter.handle(thread, th);
            }
        });
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppContext.versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppContext.versionCode = 0;
        }
        PrefixStore store = new PrefixStore(this);
        AppContext.prefixStore = store;
        AppContext.prefs = store;
        AppContext.prefixes = store;
        AppContext.gameConfig = store;
        GlobalConfig.load(store);
        if (GlobalConfig.dataPath == null) {
            GlobalConfig.setDataPath(new java.io.File(getFilesDir(), GlobalConfig.defaultSubdir).getAbsolutePath());
        }
        if (GlobalConfig.filePath != null) {
            // the servers of the clientinfo.xml picked before, where the auto-login looks for its server
            try {
                new ClientInfoDialog().load(new File(GlobalConfig.filePath));
            } catch (Exception e) {
                DebugLog.log("Failed to read " + GlobalConfig.filePath + ": " + e);
            }
        }
        SerialExecutor executor = new SerialExecutor();
        AppContext.executor = executor;
        AppContext.worker = executor;
        AppContext.instance = new App();
        AppContext.soundPlayer = AppContext.sounds = AppContext.sound = new SoundPlayer();
        AppContext.audioRoot = AppContext.soundPlayer;
        CoordinateSender sender = new CoordinateSender();
        AppContext.publishResources(sender);

        setHub(new MainUiState(this));
        this.glView = new JoystickGLView(this);

        // The GL probe: a small surface view on the decor view reads GL_MAX_TEXTURE_SIZE on its
        // GL thread, then hands back to this thread, where the view is removed again.
        this.surfaceView = new GameSurfaceView(new GlMaxTextureSizeTask(this, 0L, new Runnable() {
            @Override
            public void run() {
                // Settings shown before the probe ended get the boxes the limit allows.
                SettingsHost settings = hotkeyBar.settingsHost;
                boolean large = TextureUtil.maxTextureSize >= 4096;
                if (settings.visible && settings.checkBox1 != null) settings.checkBox1.setEnabled(large);
                if (settings.visible && settings.checkBox2 != null) settings.checkBox2.setEnabled(large);
            }
        }));
        ((ViewGroup) getWindow().getDecorView()).addView(this.surfaceView, new ViewGroup.LayoutParams(1, 1));

        this.hotkeyBar.startScreen.initViews();
        this.hotkeyBar.startScreen.tryAutoLogin();
        showCrashReport();
    }

    /** Shows the report a crash of the last run left behind; the button deletes it. */
    public void showCrashReport() {
        File report = new File(AppPaths.path);
        if (!report.isFile()) return;
        String text;
        try {
            text = new String(java.nio.file.Files.readAllBytes(report.toPath()), "UTF-8");
        } catch (IOException e) {
            text = e.getMessage();
        }
        new android.app.AlertDialog.Builder(this)
                .setTitle("The game closed unexpectedly")
                .setMessage(text)
                .setPositiveButton("OK", DeleteFileOnClickListener.INSTANCE)
                .setCancelable(false)
                .show();
    }

    /** Publishes the activity under every name the code reads it by. */
    public static void publish(ActivityHelper a) {
        AppContext.activity = a;
        AppContext.activityHelper = a;
        AppContext.context = a;
        AppContext.currentActivity = a;
        AppContext.mainActivity = a;
        AppContext.current = a;
        AppContext.ui = a;
        AppContext.app = a;
        AppContext.host = a;
        AppContext.uiRoot = a;
        AppContext.screen = a;
        AppContext.progress = a;
    }

    /** Puts the UI hub on the activity and in AppContext under all its names. */
    public void setHub(MainUiState hub) {
        this.hotkeyBar = hub;
        this.hotkeys = hub;
        this.ui = hub;
        this.screen = hub;
        this.screens = hub;
        this.mainUi = hub;
        this.uiState = hub;
        this.hud = hub;
        this.views = hub;
        this.panels = hub;
        this.layers = hub;
        this.data = hub;
        this.status = hub;
        this.mainState = hub;
        this.mainScreen = hub;
        this.overlay = hub;
        this.party = hub;
        this.skillState = hub;
        this.profileData = hub;
        this.cache = hub;
        this.scene = hub;
        this.messageView = hub.messageView;
        // the chat view, as the letter form's checks read it from the session's resources
        ResourceManager.getInstance().messageView = hub.messageView;
        AppContext.hud = this;
        AppContext.screenManager = hub;
        AppContext.chatState = hub;
        AppContext.hotkeyBar = hub;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.hotkeyBar != null && this.hotkeyBar.onKeyDown(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) return;
        // The storage folder chosen in the settings waits in pendingFile until the permission is
        // answered.
        SettingsFragment settings = this.hotkeyBar.settingsHost.settings;
        if (settings == null || settings.pendingFile == null) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            settings.apply(settings.pendingFile);
        } else {
            android.widget.Toast.makeText(this, "Your have no permission to write to external storage.",
                    android.widget.Toast.LENGTH_LONG).show();
        }
        settings.pendingFile = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.glView != null) this.glView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.glView != null) this.glView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AppContext.connection != null) AppContext.connection.disconnect();
    }

    /** Runs the task on the UI thread. */
    public void post(Runnable task) {
        this.handler.post(task);
    }

    public void postToUi(Runnable task) {
        post(task);
    }

    public void runOnUi(Runnable task) {
        post(task);
    }

    public void show(Runnable task) {
        post(task);
    }

    public void execute(Runnable task) {
        post(task);
    }

    public void postDelayed(Runnable task, long delayMs) {
        this.handler.postDelayed(task, delayMs);
    }

    /**
     * Registers the callback that runs once the world is set up: the world and the battle view
     * made by InitTask are published under all their names first.
     */
    public void register(Runnable callback) {
        AppContext.publishWorld(GameContext.errorPacket, GameContext.battleView);
        post(callback);
    }

    /** Sets the loading screen's progress bar. */
    public void report(int progress) {
        post(new ProgressUpdater(this, progress));
    }

    /** dp to pixels. */
    public float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public float convertDp(float dp) {
        return dp(dp);
    }

    public float dpToPx(float dp) {
        return dp(dp);
    }

    /** Reads a raw resource as text. */
    public String readText(int rawId) {
        try (InputStream in = getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public String readRawText(int rawId) {
        return readText(rawId);
    }

    /** The content container, used for windows while the game's root layout does not exist. */
    public ViewGroup getContentGroup() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /** Leaves the start screen for the server list. */
    public ListOwner logout() {
        ListOwner owner = new ListOwner(this, this.serverList);
        owner.show();
        return owner;
    }

    /**
     * Continues with the pending login parameters (auto-login): they become the pending load, and
     * the saved server is selected from the list without waiting for a tap.
     */
    public void finishActivity() {
        GlobalConfig.pendingLoad = LoginState.newLoadParams;
        GlobalConfig.loadParams = LoginState.newLoadParams;
        ListOwner owner = logout();
        String name = AppContext.prefixStore.getString("server_name", 0);
        for (ServerInfo info : this.serverList.servers) {
            if (info.name != null && info.name.equals(name)) {
                owner.selectServer(info);
                return;
            }
        }
    }

    // Members that only the obfuscator's decoy branches call.

    public float scale = 1f;
    public float alpha = 1f;

    public void abort() {
        finish();
    }

    public void dismiss() {
        finish();
    }

    public void reject() {
        finish();
    }

    public void close(int code) {
        finish();
    }

    public void exit(int code) {
        finish();
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void adjust(int steps) {
        this.scale += steps;
    }

    public void fade(float alpha) {
        this.alpha = alpha;
    }

    public void warn(int code) {
        DebugLog.log("warning " + code);
    }

    public void notifyError(int code) {
        DebugLog.log("error " + code);
    }

    public void fail() {
        DebugLog.log("failed");
    }

    public void fail(int code) {
        DebugLog.log("failed " + code);
    }

    public void check(int code) {
        DebugLog.log("check " + code);
    }

    public void handle() {
        DebugLog.log("handled");
    }

    public void handle(int code) {
        DebugLog.log("handled " + code);
    }

    public void show(int code) {
        DebugLog.log("show " + code);
    }

    public void init() {
        this.scale = 1f;
        this.alpha = 1f;
    }

    public void prepare() {
        init();
    }

    public void prepare(int steps) {
        init();
        adjust(steps);
    }
}
