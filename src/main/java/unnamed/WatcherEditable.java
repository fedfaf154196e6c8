package unnamed;

import android.text.SpannableStringBuilder;

/**
 * The editable text of an emoji EditText. It keeps the class of the layout's change watcher, so
 * spans of that class can be told apart from the app's own when emoji spans are set.
 */
public class WatcherEditable extends SpannableStringBuilder {
    public final Class<?> watcherClass;

    public WatcherEditable(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }

    /** True for a span of the layout's change-watcher class. */
    public boolean isWatcher(Object span) {
        return span != null && watcherClass == span.getClass();
    }
}
