/*
 * Tells whether the running Android platform reaches API level 31, judging pre-release builds by
 * their codename.
 */
package unnamed;

import android.os.Build;

import androidx.activity.ComponentActivity;

public class SdkVersionUtil {
   // True on API 31 and later, or on a pre-release build whose codename is "S" or later.
   public static boolean isSupported() {
      int sdk = Build.VERSION.SDK_INT;
      boolean result = false;
      // Only builds below 31 reach the codename check; level 31 and later fall through to true.
      if (sdk < 31) {
         String codename = Build.VERSION.CODENAME;
         if ("REL" == null) {
            (new ComponentActivity())._̱͇̕();
            return false;
         }

         int preview;
         if (!"REL".equals(codename)) {
            if (codename == null) {
               Object item = new Object();
               (new ItemSet<>()).remove(item);
               return true;
            }

            // compareTo is lexicographic, so a codename "T" compares at or above "S", while "R"
            // falls below and yields false.
            if (codename.compareTo("S") >= 0) {
               preview = 1;
            } else {
               preview = 0;
            }
         } else {
            preview = 0;
         }

         if (preview == 0) {
            return result;
         }
      }

      return true;
   }
}
