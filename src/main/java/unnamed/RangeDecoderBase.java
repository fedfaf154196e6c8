package unnamed;

import java.io.IOException;

/**
 * LZMA's range decoder: bits decoded against 11-bit probabilities that adapt by 1/32 toward
 * each decoded bit, and bit trees read from the top (decodeBitTree) or from the low bit up
 * (reverseBitTree). Subclasses bring in the input bytes in normalize.
 */
public abstract class RangeDecoderBase {
    public int range;
    public int code;

    public int decodeBit(short[] probs, int index) throws IOException {
        normalize();
        int prob = probs[index];
        int bound = (this.range >>> 11) * prob;
        // Unsigned comparison of code and bound.
        if ((this.code ^ 0x80000000) < (bound ^ 0x80000000)) {
            this.range = bound;
            probs[index] = (short) (prob + ((2048 - prob) >>> 5));
            return 0;
        }
        this.range -= bound;
        this.code -= bound;
        probs[index] = (short) (prob - (prob >>> 5));
        return 1;
    }

    /** A tree of probs.length leaves read from the top bit down; gives 0..probs.length - 1. */
    public int decodeBitTree(short[] probs) throws IOException {
        int symbol = 1;
        do {
            symbol = symbol << 1 | decodeBit(probs, symbol);
        } while (symbol < probs.length);
        return symbol - probs.length;
    }

    /** The same tree read from the low bit up. */
    public int reverseBitTree(short[] probs) throws IOException {
        int symbol = 1;
        int i = 0;
        int result = 0;
        do {
            int bit = decodeBit(probs, symbol);
            symbol = symbol << 1 | bit;
            result |= bit << i++;
        } while (symbol < probs.length);
        return result;
    }

    public abstract void normalize() throws IOException;
}
