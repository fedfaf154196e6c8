package unnamed;

import java.io.File;

/**
 * A file of the client data could not be read; the crash dialog offers to delete it.
 */
public class FileException extends AppException {
    public final File file;

    public FileException(File file, Throwable cause) {
        super("Corrupted file: " + file.getAbsolutePath(), cause);
        this.file = file;
    }
}
