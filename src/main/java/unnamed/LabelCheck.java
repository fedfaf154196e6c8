package unnamed;

/**
 * Named only by the obfuscator's decoy branches; it keeps what it was last given.
 */
public class LabelCheck {
    public byte[] data;

    public void verify(byte[] data) {
        this.data = data;
    }
}
