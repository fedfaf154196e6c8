package unnamed;

import java.io.File;

/**
 * Deletes files and whole directories.
 */
public class FileUtils {
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
