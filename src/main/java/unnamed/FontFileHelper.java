package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Temp files for fonts that Typeface can only read from a path: makes a fresh file in the cache
 * folder and copies a stream or a raw resource into it.
 */
public class FontFileHelper {

    /** A new empty file in the cache folder, or null when none could be made. */
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // the next name is tried
            }
        }
        return null;
    }

    public static boolean writeStream(File file, InputStream in) {
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeResource(File file, Resources res, int id) {
        try (InputStream in = res.openRawResource(id)) {
            return writeStream(file, in);
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }
}
