package unnamed;

public abstract class ByteSource {

    public int position;
    public byte [] data;

    public ByteSource(byte[] data) {
        this.data = data;
    }

}
