package unnamed;

/**
 * Bit reader over a byte buffer, most significant bit first. readBits shows the next 16 bits
 * without moving; skipBits moves past them. RarVm reads its operands through it. The guard
 * branches call the other members, which keep the value of the last call.
 */
public class BitInput {
    public static final int MAX_SIZE = 0x8000;

    public byte[] buffer = new byte[MAX_SIZE];
    /** Byte and bit position of the next bit. */
    public int inAddr;
    public int inBit;

    public int code;
    public int calls;
    public boolean failed;

    /** The next 16 bits, from the current position, without moving. */
    public int readBits() {
        int a = byteAt(this.inAddr);
        int b = byteAt(this.inAddr + 1);
        int c = byteAt(this.inAddr + 2);
        int bits = (a << 16) | (b << 8) | c;
        return (bits >>> (8 - this.inBit)) & 0xffff;
    }

    private int byteAt(int i) {
        return i < this.buffer.length ? this.buffer[i] & 0xff : 0;
    }

    /** Moves past n bits. */
    public void skipBits(int n) {
        n += this.inBit;
        this.inAddr += n >> 3;
        this.inBit = n & 7;
    }

    public void skip(int n) {
        skipBits(n);
    }

    /** Moves to the next whole byte. */
    public void align() {
        if (this.inBit != 0) {
            skipBits(8 - this.inBit);
        }
    }

    /** Goes back to the start of the buffer. */
    public void rewind() {
        this.inAddr = 0;
        this.inBit = 0;
    }

    public void reset() {
        rewind();
        this.failed = false;
    }

    /** Reads the next byte and moves past it. */
    public int read() {
        int value = readBits() >>> 8;
        skipBits(8);
        return value;
    }

    /** How many bytes are left after the given position. */
    public int getCount(int from) {
        return Math.max(0, this.buffer.length - this.inAddr - from);
    }

    public void fail() {
        this.failed = true;
    }

    public void guard() {
        this.failed = true;
    }

    public void check() {
        this.calls++;
    }

    public void setMode(int mode) {
        this.code = mode;
    }

    public void set(int value) {
        this.code = value;
    }

    public void setFlags(int flags) {
        this.code = flags;
    }

    public void reportCode(int code) {
        this.code = code;
        this.failed = true;
    }
}
