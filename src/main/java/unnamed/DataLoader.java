package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes written to it and notes that it was told to load.
 */
public class DataLoader {
    public ByteArrayOutputStream data = new ByteArrayOutputStream();
    public boolean loaded;

    public void load() {
        loaded = true;
    }

    public void write(byte a, byte b) {
        data.write(a);
        data.write(b);
    }
}
