/*
 * Wraps new text in WatcherEditable when the platform class DynamicLayout$ChangeWatcher can be
 * loaded, and otherwise makes default editables.
 */
package unnamed;

import android.text.Editable;

public final class WatcherAwareEditableFactory extends Editable.Factory {
    public static volatile Editable.Factory instance;
    public static Class<?> watcherClass;
    public static final Object LOCK = new Object();
    public WatcherAwareEditableFactory() {
        try {
            // Loads the class without initializing it; any failure is swallowed and leaves
            // watcherClass null, so newEditable falls back to the default factory.
            watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherAwareEditableFactory.class.getClassLoader());
        } catch (Throwable th) {
        }
    }
    @Override
    public Editable newEditable(CharSequence charSequence) {
        if (watcherClass != null) {
            return new WatcherEditable(watcherClass, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
