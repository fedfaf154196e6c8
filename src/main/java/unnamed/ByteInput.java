/*
 * Declares a byte source with single-byte reads, buffered reads and close.
 */
package unnamed;

public abstract interface ByteInput {
    int read();
    int read(byte[] buffer, int offset, int length);
    void close();
}
