package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * Opened with mode "r", so writes throw IOException and a missing file throws
 * FileNotFoundException. As a ByteInput its reads and close report I/O failures unchecked.
 */
public class ReadOnlyRandomAccessFile extends RandomAccessFile implements ByteInput {
    public ReadOnlyRandomAccessFile(File file) throws FileNotFoundException {

        super(file, "r");

    }

    @Override
    public int read() {
        try {
            return super.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
