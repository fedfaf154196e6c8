package unnamed;

/**
 * Named only by the obfuscator's decoy branches; it keeps what it was last given.
 */
public class ProjectionCheck {
    public byte first;
    public byte second;

    public void verify(byte a, byte b) {
        this.first = a;
        this.second = b;
    }
}
