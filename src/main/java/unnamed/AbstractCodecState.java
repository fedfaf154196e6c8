package unnamed;

public abstract class AbstractCodecState {
        public final IntRecord record = new IntRecord();
        public final short[] stateA = new short[12];
        public final short[] stateB = new short[12];
        public final short[] stateC = new short[12];
        public final short[] stateD = new short[12];

        public final short[][] tableA = new short[12][16];
        public final short[][] tableB = new short[12][16];
        public final short[][] tableC = new short[4][64];
        /**
         * Ten trees in pairs, with sizes 2, 4, 8, 16 and 32.
         */
        public final short[][] bitTrees = {
            new short[2], new short[2],
            new short[4], new short[4],
            new short[8], new short[8],
            new short[16], new short[16],
            new short[32], new short[32]
        };
        public final short[] tableD = new short[16];

        public final int[] indices = new int[4]; 
        public final int mask; // Low "bits" bits set
        public AbstractCodecState(int bits) {
            // For example, bits = 3 gives mask 7 (binary 111); bits of 32 or more wrap the shift.
            this.mask = (1 << bits) - 1; 
        }
    }
