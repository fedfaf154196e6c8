package androidx.lifecycle;

import java.util.Collections;
import java.util.List;

/**
 * The app's bundled copy of androidx's process lifecycle initializer; it depends on no other
 * initializer.
 */
public class ProcessLifecycleInitializer {

    /** Initializers this one depends on: none. */
    public List<Class<?>> _̢͆̈() {
        return Collections.emptyList();
    }
}
