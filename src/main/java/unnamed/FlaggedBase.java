package unnamed;

public abstract class FlaggedBase extends BufferedByteSink {
    public short code;

    public FlaggedBase() {
        super(false, 0x800);
    }

    /** The same buffer, under the names some packets write it by. */
    public java.nio.ByteBuffer body = buffer, out = buffer;

    @Override
    public short getCode() {
        return code;
    }

}
