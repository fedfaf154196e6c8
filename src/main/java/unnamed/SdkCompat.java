/*
 * Records once, at class initialization, whether the device runs API level 27 or later.
 */
package unnamed;

import android.os.Build;

public interface SdkCompat {
    public static final boolean SDK_AT_LEAST_27 = Build.VERSION.SDK_INT >= 27;
}
