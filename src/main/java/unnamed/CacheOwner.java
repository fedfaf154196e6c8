package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

/**
 * Loads a map, step after step, on its own thread: the loading screen, a new battle view and
 * session (InitTask) with the player carried over and put on the enter cell, clearing the sprite
 * caches, the map itself (MapLoadTask), the textures in use (FileSyncTask), the frame buffer
 * rectangles, the player's unit state (then its unit joins the map's units), the engine callback
 * and at last the game HUD (SignboardScreenTask), its profile filled from the player's state
 * (EmojiTextUpdater). Steps that touch views run on the UI thread; the next step starts when the
 * one before has returned. A step that throws ends the load and goes to the crash reporter.
 */
public class CacheOwner {
    /** The map to load, e.g. "prontera.rsw"; null takes the current map server's map. */
    public String mapPath;
    /** Up to five more data files fetched along with the map. */
    public final String[] extras = {"", "", "", "", ""};
    public final ReadyFlags readyFlags = new ReadyFlags();
    public final SignboardSource signboards = new SignboardSource();
    public final MapLoader[] loaders = new MapLoader[1];
    public Bitmap screenshot;
    public Thread thread;
    public volatile boolean released;
    /** The step that failed, or null. */
    public Throwable failure;

    public CacheOwner() {
    }

    public CacheOwner(String mapPath, Bitmap screenshot) {
        this.mapPath = mapPath;
        this.screenshot = screenshot;
    }

    /** Starts loading the map on a new thread. */
    public void init() {
        if (this.mapPath == null && AppContext.state != null && AppContext.state.current != null) {
            this.mapPath = AppContext.state.current.path;
        }
        this.released = false;
        this.failure = null;
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, "MapLoad");
        this.thread.start();
    }

    /** Loads the same map again. */
    public void refresh() {
        init();
    }

    /** Stops after the step running now and drops what was loaded. */
    public void release() {
        this.released = true;
        clear();
    }

    public void clear() {
        this.loaders[0] = null;
    }

    public void load() {
        boolean[] done = new boolean[1];
        boolean[] flags = new boolean[2];
        try {
            onUi(new LoadingScreenRunnable(this.readyFlags, this.screenshot));
            // A new world and battle view for the map; the loader goes on once they are published.
            ErrorPacketJ before = AppContext.session;
            onUi(new InitTask(this.signboards, flags));
            synchronized (flags) {
                while (!flags[0]) {
                    flags.wait();
                }
                flags[0] = false;
            }
            UnitInteractionHandler player = new UnitInteractionHandler(placePlayer(before));
            step(new ClearCachesTask(this, done));
            step(new MapLoadTask(this, this.mapPath, this.extras[0], this.extras[1], this.extras[2],
                    this.extras[3], this.extras[4], done));
            step(new FileSyncTask(this.signboards, this.loaders, done));
            step(new RectUpdateTask(this, this.loaders, done));
            step(new FlagSetterRunnable(this, player, done));
            MapController controller = AppContext.battle.controller;
            synchronized (controller.lock) {
                controller.setInteraction(player);
                AppContext.battle.scene.playerView = player;
                // the player's view, which a change of what the player wears sets going (EquipPacket)
                if (AppContext.audioRoot != null) AppContext.audioRoot.audio = player;
                player.setActor(player.state);
                controller.units.put(player.state.id, player);
            }
            // the unit views find the player's own unit through the registry
            AppContext.unitRegistry = new UnitRegistry();
            AppContext.unitRegistry.player = player.state;
            step(new CallbackRunner(this));
            onUi(new SignboardScreenTask(this, flags));
            onUi(new EmojiTextUpdater(null));
            // The packets held back while the map loaded are handled now that the screen is up.
            AppContext.net.setBusy(false);
        } catch (Throwable e) {
            this.failure = e;
            DebugLog2.log("Map load failed: " + android.util.Log.getStackTraceString(e));
            // As with SafeRunnable, the failure goes to the crash reporter.
            if (AppContext.activity != null && AppContext.activity.crashReporter != null) {
                AppContext.activity.crashReporter.handle(Thread.currentThread(), e);
            }
        }
    }

    /**
     * The new session takes over the server, character and player of the one before; the player
     * (a new one for the selected character on the first map) stands on the cell the map server
     * gave (ChunkCallback.enterPosition).
     */
    public ActorState placePlayer(ErrorPacketJ before) {
        ErrorPacketJ session = AppContext.session;
        ActorState player = null;
        if (before != null && before != session) {
            session.current = before.current;
            session.selectedCharacter = before.selectedCharacter;
            session.type = before.type;
            session.userName = before.userName;
            player = before.actorState;
        }
        if (player == null) {
            player = new ActorState();
            if (session.selectedCharacter instanceof CharacterData) {
                CharacterData c = (CharacterData) session.selectedCharacter;
                player.characterId = c.charId;
                player.nameText = player.name = DigestHolder.toText(c.name, 1);
            }
        }
        // the material window lists the player's items, read as playlist.items.map
        AppContext.playlist = AppContext.soundPlayer;
        if (AppContext.playlist != null) AppContext.playlist.map = player.items;
        if (player.id == 0) {
            // on the map the player's unit goes by the account id the login server gave (0xAC4)
            player.id = MapInfoHandler.accountId;
        }
        DataChunk2 cell = ChunkCallback.enterPosition;
        if (cell != null) {
            player.setPosition(cell.getX(), cell.getY(), 0, 0);
        }
        session.setPlayer(player);
        return player;
    }

    private void step(Runnable task) {
        if (!this.released) {
            task.run();
        }
    }

    /** Runs the task on the UI thread and waits for it. */
    private void onUi(final Runnable task) throws InterruptedException {
        if (this.released) {
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final Throwable[] thrown = new Throwable[1];
        AppContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    thrown[0] = e;
                } finally {
                    latch.countDown();
                }
            }
        });
        latch.await();
        if (thrown[0] != null) {
            throw new IllegalStateException(thrown[0]);
        }
    }
}
