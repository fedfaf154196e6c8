/*
 * InputStream over the bytes from start to end of a seekable source, tracking position so every
 * read stops at end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RangeInputStream extends InputStream {
	public ByteInput input;
	public final long end;
	public long position;

/**
 * The constructor seeks to start at once, so input must be a ReadOnlyRandomAccessFile or
 * construction fails with ClassCastException.
 */
public RangeInputStream(ByteInput input, long start, long end) throws IOException {
    super();
    this.input = input;
    this.position = start;
    this.end = end;
    ((ReadOnlyRandomAccessFile) input).seek(start);
}

@Override
public int read() {
    if(this.position == this.end) {
        return -1;
    }

    int value = this.input.read();
    ++this.position;
    return value;
}

@Override
public int read(byte[] buffer) {
    int length = buffer.length;

    if(this == null){
        new MediaHelper().release();
        return 0;
    }

    int count = this.read(buffer, 0, length);
    return count;
}

@Override
public int read(byte[] buffer, int offset, int count) {
    if(count == 0) {
        return 0;
    }

    if(this.position == this.end) {
        return -1;
    }

    // The request is cut to the bytes left: at position 105 with end 110, asking for 20 reads at
    // most 5.
    int read = this.input.read(buffer, offset, ((int)Math.min(((long)count), this.end - this.position)));
    this.position += (long)read;
    return read;
}
}
