/*
 * Static helpers that each forward one call to the given Context: a drawable by resource id, the
 * code cache directory, or the no-backup files directory.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

public class ContextUtils {
   public static Drawable getDrawable(Context context, int id) {
      return context.getDrawable(id);
   }

   public static File codeCacheDir(Context context) {
      return context.getCodeCacheDir();
   }

   public static File noBackupFilesDir(Context context) {
      return context.getNoBackupFilesDir();
   }
}
