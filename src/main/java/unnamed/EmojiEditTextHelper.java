/*
 * Attaches emoji handling to an EditText. The constructor registers an EmojiTextWatcher on the
 * field and installs one shared editable factory. setEnabledInternal switches the watcher on or
 * off, and on enabling it refreshes the field using the InputManager's current mode. The two wrap
 * methods add wrappers to key listeners and input connections, and never wrap one twice.
 */
package unnamed;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.Objects;

public class EmojiEditTextHelper extends EmojiEditTextBase {

    public final EmojiTextWatcher watcher;
    public final EditText editText;

    public EmojiEditTextHelper(EditText editText, boolean z) {
        super();
        this.editText = editText;
        this.watcher = new EmojiTextWatcher(this.editText, z);

        this.editText.addTextChangedListener(this.watcher);

        // Double-checked creation under LOCK, so every helper installs the same factory instance.
        // The outer check skips the lock once the instance exists.
        if (WatcherAwareEditableFactory.instance == null) {
            synchronized (WatcherAwareEditableFactory.LOCK) {
                if (WatcherAwareEditableFactory.instance == null) {
                    WatcherAwareEditableFactory.instance = new WatcherAwareEditableFactory();
                }
            }
        }
        this.editText.setEditableFactory(WatcherAwareEditableFactory.instance);
    }

    @Override
    public void setEnabledInternal(boolean z) {
        EmojiTextWatcher watcher = this.watcher;
        // When the watcher already has the requested state, nothing changes, not even the callback
        // list.
        if (watcher.enabled != z) {
            // Any handler is removed from the manager's callbacks under the write lock before the
            // flag is changed. This keeps the removal from overlapping other readers or writers of
            // that list.
            if (watcher.handler != null) {
                InputManager manager = InputManager.getInstance();
                EventHandlerBase base = watcher.handler;
                Objects.requireNonNull(manager);
                StringTable.checkNotNull(base, "initCallback cannot be null");
                manager.lock.writeLock().lock();
                try {
                    manager.callbacks.remove(base);
                } finally {
                    manager.lock.writeLock().unlock();
                }
            }
            watcher.enabled = z;
            if (z) {
                EditText main = watcher.editText;
                InputManager manager3 = InputManager.getInstance();
                if (manager3 == null) {
                    new ErrorReporterV().report();
                    return;
                }
                EmojiTextWatcher.refresh(main, manager3.getMode());
            }
        }
    }

    @Override
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // A listener that is already wrapped is returned as is, so repeated calls never nest
        // wrappers. A null listener stays null.
        if (keyListener instanceof KeyListenerWrapper) return keyListener;
        else if (keyListener == null) return null;
        else return new KeyListenerWrapper(keyListener);
    }

    @Override
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // Same guard as for key listeners: an existing TextDeleteConnection comes back unchanged,
        // and anything else is wrapped around this helper's editText.
        if (inputConnection instanceof TextDeleteConnection) return inputConnection;
        return new TextDeleteConnection(this.editText, inputConnection, editorInfo);
    }

}
