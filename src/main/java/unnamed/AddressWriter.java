package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Writes address bytes into a growing buffer.
 */
public class AddressWriter {
    public ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void write(byte[] address) {
        out.write(address, 0, address.length);
    }
}
