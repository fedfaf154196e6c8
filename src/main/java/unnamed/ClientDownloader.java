package unnamed;

/**
 * The download of the full game client: the address it comes from and the data folder it goes
 * into.
 */
public class ClientDownloader {
    public String address;
    public String dataDir;
}
