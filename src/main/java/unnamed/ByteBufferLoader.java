package unnamed;

/** TODO */
public class ByteBufferLoader {
    public int modelName;
    public int position;
    public int rotation;
    public int scale;

    public ByteBufferLoader(RswParser p0) {
    }

    public ByteBufferLoader() {
    }

}
