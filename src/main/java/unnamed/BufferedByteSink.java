/*
 * A byte sink backed by a little-endian heap buffer. write hands each packet to ProtocolUtils
 * together with this sink. copyTo then copies the bytes written so far, everything before the
 * buffer's position, into a destination buffer.
 */
package unnamed;

import android.app.Activity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferedByteSink extends ByteSink {
    public ByteBuffer buffer;
    public boolean enabled;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /** A disabled sink with an empty buffer. */
    public BufferedByteSink() {
        this(false, 0);
    }

    /** A negative code turns the sink off. */
    public void check(int code) {
        if (code < 0) enabled = false;
    }

    public BufferedByteSink(boolean enabled, int bufferSize) {
        this.enabled = enabled;
        // A negative size falls back to 2048 bytes, so (true, -1) gives an enabled 2048-byte sink.
        // The position starts at 0, so copyTo sees nothing until bytes are written.
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.allocate(bufferSize < 0 ? 2048 : bufferSize).order(ByteOrder.LITTLE_ENDIAN)).position(0);

    }

    @Override
    public void copyTo(ByteBuffer destination) {
        ByteBuffer localBuffer = buffer;
        if (localBuffer == null) {
            Activity activity = new Activity();
            new Finisher().onActivityStarted(activity);
            return;
        }
        byte[] data = localBuffer.array();
        ByteBuffer secondBuffer = buffer;
        if (secondBuffer == null) {
            new ByteMixer().reportPair((byte) 0, (byte) 3);
            return;
        }

        // The position counts the bytes written. With 10 bytes written, only data[0..9] is copied,
        // never the unused rest of the backing array.
        int length = secondBuffer.position();
        if (destination == null)
            new SinkGuard().reportNull();
        else
            destination.put(data, 0, length);
    }

    @Override
    public void write(ByteBuffer packet) {
        ProtocolUtils.write(this, packet);
    }
}
