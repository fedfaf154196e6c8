/*
 * Holds the shared tables and counters for a codec subclass: a state record, short tables indexed
 * by 12 states or by 12 states and 16 positions, four 64-entry posSlot rows, ten posDecoders, a
 * 16-entry alignDecoder and four reps.
 */
package unnamed;

public abstract class AbstractCodecState {
        public final IntRecord state = new IntRecord();
        public final short[] isRep = new short[12];
        public final short[] isRepG0 = new short[12];
        public final short[] isRepG1 = new short[12];
        public final short[] isRepG2 = new short[12];

        public final short[][] isMatch = new short[12][16];
        public final short[][] isRep0Long = new short[12][16];
        public final short[][] posSlot = new short[4][64];
        /**
         * Lengths double every second entry, from 2 up to 32.
         */
        public final short[][] posDecoders = {
            new short[2], new short[2],
            new short[4], new short[4],
            new short[8], new short[8],
            new short[16], new short[16],
            new short[32], new short[32]
        };
        public final short[] alignDecoder = new short[16];

        public final int[] reps = new int[4]; 
        public final int posMask; // Low "bits" bits set
        public AbstractCodecState(int bits) {
            // For example, bits 2 gives (1 << 2) - 1 = 3. Java masks the shift count, so bits 32
            // gives 0.
            this.posMask = (1 << bits) - 1; 
        }
    }
