package unnamed;

/**
 * What is known of a file that could not be read: its path and why.
 */
public class AccessFailureInfo {
    public String path;
    public String reason;

    @Override
    public String toString() {
        return this.path + ": " + this.reason;
    }
}
