package unnamed;

import android.os.Build;
import android.os.Trace;

/**
 * Tells whether system tracing is on, so trace sections are only opened when they are recorded.
 */
public class TraceSupport {
    public static boolean isEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        return false;
    }
}
