/*
 * Writes one byte, the given value minus one, under command id 417; a zero value throws at once.
 */
package unnamed;

public class ByteWriteCommand extends BufferedByteSink {

    public ByteWriteCommand(int value) {
        super(false, 1);
        if (value == 0) {
            throw null;
        }
        this.buffer.put((byte)(value - 1));
    }

    @Override
    public short getCommandId() {
        return 417;
    }
}
