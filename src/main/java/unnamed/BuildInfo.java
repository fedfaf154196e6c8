package unnamed;

import android.os.Build;

/**
 * The platform version the app runs on.
 */
public class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
