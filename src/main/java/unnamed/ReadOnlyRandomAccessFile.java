package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * Opened with mode "r", so writes throw IOException and a missing file throws
 * FileNotFoundException.
 */
public class ReadOnlyRandomAccessFile extends RandomAccessFile implements ByteInput {
    public ReadOnlyRandomAccessFile(File file) throws FileNotFoundException {

        super(file, "r");

    }
}
