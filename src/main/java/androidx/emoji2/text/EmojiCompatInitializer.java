package androidx.emoji2.text;

import androidx.lifecycle.ProcessLifecycleInitializer;

import java.util.Collections;
import java.util.List;

/**
 * The app's bundled copy of androidx's emoji initializer; it names the initializers that must run
 * before it.
 */
public class EmojiCompatInitializer {

    /** Initializers this one depends on: the process lifecycle one. */
    public List<Class<?>> _̢͆̈() {
        return Collections.<Class<?>>singletonList(ProcessLifecycleInitializer.class);
    }
}
