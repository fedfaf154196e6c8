package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Checks a runtime permission; before API 23 every permission of the manifest is granted.
 */
public class PermissionUtil {
    public static int check(Context context, String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return context.checkSelfPermission(permission);
    }
}
