package unnamed;

/**
 * Handler of table slot 114, whose packet id and layout are not known. The guard branches also
 * call it: readHeader counts the headers asked for, fail records a failure.
 */
public class HeaderChunk extends PacketHandler {
    public int headers;
    public boolean failed;

    public void readHeader() {
        this.headers++;
    }

    public void fail() {
        this.failed = true;
    }
}
