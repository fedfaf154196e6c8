package unnamed;

/**
 * What the file server tells of one file: its size and modification time.
 */
public class DownloadedFile {
    public long size;
    public long lastModified;

    public DownloadedFile(long size, long lastModified) {
        this.size = size;
        this.lastModified = lastModified;
    }
}
