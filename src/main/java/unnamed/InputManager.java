package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Emoji support for text: keeps the load state of the emoji metadata, the callbacks waiting for
 * it, and sets emoji spans once it has loaded. Modes: 0 loading, 1 loaded, 2 failed, 3 not yet
 * started.
 */
public class InputManager {
    public static final Object LOCK = new Object();
    public static volatile InputManager instance;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Set<EventHandlerBase> callbacks = new HashSet<>();
    public final RepoConfig config;
    public final CompatController handler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile int mode = 3;

    public InputManager(RepoConfig config) {
        this.config = config;
        this.handler = new CompatController(this);
    }

    /** The configured instance; throws when none has been configured. */
    public static InputManager getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                throw new IllegalStateException("InputManager is not initialized.");
            }
            return instance;
        }
    }

    public static boolean isReady() {
        return instance != null;
    }

    public int getMode() {
        lock.readLock().lock();
        try {
            return mode;
        } finally {
            lock.readLock().unlock();
        }
    }

    public boolean isActive() {
        return getMode() == 1;
    }

    /** Starts loading: the mode becomes loading until load or reportError is called. */
    public void init() {
        lock.writeLock().lock();
        try {
            if (mode == 3) {
                mode = 0;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** Marks the metadata loaded and tells every waiting callback. */
    public void load() {
        lock.writeLock().lock();
        Set<EventHandlerBase> waiting;
        try {
            mode = 1;
            waiting = new HashSet<>(callbacks);
            callbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        mainHandler.post(new InitCallbackRunner(waiting, 1, null));
    }

    /** Marks loading failed and tells every waiting callback. */
    public void reportError(Throwable error) {
        lock.writeLock().lock();
        Set<EventHandlerBase> waiting;
        try {
            mode = 2;
            waiting = new HashSet<>(callbacks);
            callbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        mainHandler.post(new InitCallbackRunner(waiting, 2, error));
    }

    /** Calls back at once when loaded, otherwise once loading ends. */
    public void addHandler(EventHandlerBase callback) {
        lock.writeLock().lock();
        try {
            if (mode == 1 || mode == 2) {
                mainHandler.post(new InitCallbackRunner(java.util.Collections.singleton(callback), mode, null));
            } else {
                callbacks.add(callback);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** Sets emoji spans between start and end; returns how many were set. */
    public int applySpans(Spannable text, int start, int end, int maxEmojiCount, int replaceStrategy) {
        if (!isActive() || handler.processor == null) {
            return 0;
        }
        return handler.processor.process(text, start, end, maxEmojiCount);
    }

    /** Sets emoji spans over the whole text. */
    public int applyText(Editable text) {
        return applySpans(text, 0, text.length(), Integer.MAX_VALUE, 0);
    }
}
