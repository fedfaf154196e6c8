package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file the master server sends in chunks: where its bytes go (a ".tmp" file in the data folder,
 * memory, or both), how many have come, and its state (3 while open, 1 when done, 5 when it was
 * cut short). The finishing packet moves the file into place and wakes the waiting thread.
 */
public class DownloadTask {
    public int state = 1;
    public boolean completed;
    public boolean failed;
    public String fileName;
    public boolean useFile;
    public boolean useMemory;
    public boolean compressed;
    public boolean skipTemp;
    public FileOutputStream fileStream;
    public ByteArrayOutputStream memoryStream;
    public byte[] data;
    public long totalBytes;
    public long totalSize;
    public long headerSize;
    public long lastTime;
    public Thread waiter;
    public FileTaskBase listener;

    /**
     * Opens the streams the chunks are written to: the file's ".tmp" beside its place in the data
     * folder (names under data/ go to ddata), and the memory copy.
     */
    public void ensureOpen() throws IOException {
        if (useFile && fileStream == null) {
            boolean inDataFolder = fileName.toLowerCase().replace("\\", "/").startsWith("data/");
            String dir = inDataFolder ? GlobalConfig.dataDir + "/ddata" : GlobalConfig.dataDir;
            File temp = new File(dir + "/" + fileName + ".tmp");
            File parent = temp.getParentFile();
            if (parent != null) parent.mkdirs();
            fileStream = new FileOutputStream(temp);
        }
        if (useMemory && memoryStream == null) {
            memoryStream = new ByteArrayOutputStream();
        }
        totalBytes = 0;
        state = 3;
    }
}
