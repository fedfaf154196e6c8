package unnamed;

/**
 * One file of the data file list: its name, size and modification time.
 */
public class FileEntry {
    public char[] nameChars;
    public long size;
    public long lastModified;

    public FileEntry(String name, long size, long lastModified) {
        this.nameChars = name.toCharArray();
        this.size = size;
        this.lastModified = lastModified;
    }
}
