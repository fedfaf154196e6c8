package unnamed;

public abstract class FlaggedBase extends BufferedByteSink {
    public short code;

    public FlaggedBase() {
        super(false, 0x800);
    }

    @Override
    public short getCode() {
        return code;
    }

}
