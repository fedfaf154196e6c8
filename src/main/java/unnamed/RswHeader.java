package unnamed;

/**
 * The fixed start of an RSW file: the "GRSW" magic, the version (major, minor), and the 40-byte
 * names of the INI, GND, GAT and source files.
 */
public class RswHeader {
    public final RswParser parser;
    public byte[] magic = new byte[4];
    public byte[] versionBytes = new byte[2];
    public byte[] reserved = new byte[40];
    public byte[] gndNameBytes = new byte[40];
    public byte[] gatNameBytes = new byte[40];
    public byte[] extraBytes = new byte[40];

    public RswHeader(RswParser parser) {
        this.parser = parser;
    }
}
