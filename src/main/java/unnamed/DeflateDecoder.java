/*
 * Decodes the Huffman-coded part of a compressed stream: readDynamicHeader reads 19 four-bit
 * lengths, builds a code-length table with buildTable, then decodes a run of symbol code lengths
 * and turns them into canonical decoding tables. decodeSymbol uses a table's limits, starts and
 * sorted arrays to map the next bits to a symbol, and copyMatch replays back-references into a 4
 * MiB circular output buffer. Bits come from the inherited readBits, used as a 16-bit look-ahead
 * with the next bit on top, and skipBits, which consumes them. prevLengths carries each header's
 * lengths into the next header, where new lengths are read as deltas.
 */
package unnamed;

import java.util.Arrays;

public abstract class DeflateDecoder extends BitStreamBase {
    public static final int[] BASE_VALUES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 12, 14, 16, 20, 24, 28, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224};
    public static final byte[] EXTRA_BITS = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5};
    public static final int[] DIST_BASES = {0, 1, 2, 3, 4, 6, 8, 12, 16, 24, 32, 48, 64, 96, 128, 192, 256, 384, 512, 768, 1024, 1536, 2048, 3072, 4096, 6144, 8192, 12288, 16384, 24576, 32768, 49152, 65536, 98304, 131072, 196608, 262144, 327680, 393216, 458752, 524288, 589824, 655360, 720896, 786432, 851968, 917504, 983040 };
    public static final int[] LEN_CODE_BITS = {0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12, 13, 13, 14, 14, 15, 15, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16};
    public static final int[] MASK_SIZES = {0, 4, 8, 16, 32, 64, 128, 192};
    public static final int[] SMALL_BITS = {2, 2, 3, 4, 5, 6, 6, 6};

    /**
     * Number of 257-symbol tables in dynamic mode, 1 to 4, taken from two header bits.
     */
    public int numTables;

    public TreeSlot[] tables = new TreeSlot[4];
    /**
     * Sized 1028 = 4 * 257, the largest length count a dynamic header can produce, so a full lens
     * array always fits.
     */
    public byte[] prevLengths = new byte[1028];
    public StatBlock[] statBlocks = new StatBlock[4];

    public TreeSlot literalTable = new TreeSlot(2);
    public TreeSlot distanceTable = new TreeSlot(1);
    public TreeSlot spareTable = new TreeSlot(3);
    public TreeSlot lastTable = new TreeSlot(4);
    public TreeSlot codeLengthTable = new TreeSlot(0);

    /**
     * tableIndex is reset to 0 whenever a header lowers numTables to or below it, keeping it a
     * valid index into tables.
     */
    public int tableIndex, bitCount, dynamicFlag;

    /**
     * Builds a canonical Huffman table from symCount code lengths at t[tOff..]: limits[i] is the
     * left-justified 16-bit bound below which a code of length i or less lies, starts[i] is where
     * length-i symbols begin in sorted, and sorted lists symbols by length, then by index. Example
     * lengths {1,2,2}: limits[1]=32768, limits[2]=65535 (capped), starts[2]=1, sorted=[0,1,2].
     */
    public void buildTable(byte[] t, int tOff, TreeSlot tree, int symCount) {
        int[] count = new int[16];
        int[] next = new int[16];
        Arrays.fill(count, 0);
        Arrays.fill((int[]) tree.sorted, 0);

        for (int i = 0; i < symCount; i++) {
            count[(t[tOff + i]) & 0xF]++;
        }
        // Length 0 marks an unused symbol, so it is dropped from the counts and gets no slot in
        // sorted.
        count[0] = 0;
        next[0] = 0;
        tree.starts[0] = 0;
        tree.limits[0] = 0;

        long code = 0;
        for (int i = 1; i < 16; i++) {
            // After step i, code is the first code of length i+1; shifting by 15-i left-justifies
            // it to 16 bits, and the cap keeps a full tree's final bound within 0xFFFF.
            code = (code + count[i]) * 2;
            long pre = code << (15 - i);
            if (pre > 0xFFFF) {
                pre = 0xFFFF;
            }
            tree.limits[i] = (int) pre;

            int[] arr = tree.starts;
            arr[i] = arr[i - 1] + count[i - 1];
            next[i] = arr[i];
        }

        // Symbols are placed in index order within each length, which is what makes the codes
        // canonical.
        for (int i = 0; i < symCount; i++) {
            if (t[tOff + i] != 0) {
                ((int[]) tree.sorted)[(next[t[tOff + i] & 0xF]++)] = i;
            }
        }
        tree.symbolCount = symCount;
    }

    /**
     * Finds the shortest length whose limit exceeds the look-ahead by a fixed binary search over
     * limits, consumes that many bits, and indexes sorted by the code's offset from the previous
     * limit. With the table above, bits 11 give v=49152, length 2, pos = 1 + (16384 >>> 14) = 2,
     * symbol 2.
     */
    public int decodeSymbol(TreeSlot tree) {
        if (this == null) { new ErrorLog<>().log(-4); return -1; }
        // The lowest bit is cleared so v compares against limits on 15 significant bits.
        long v = readBits() & 0xFFFE;
        // Length 8 is the default for v between limits[7] and limits[8], the one case no branch
        // below assigns.
        int guh = 8;
        if (v < tree.limits[guh]) {
            if (v < tree.limits[4]) {
                {
                    if (v < tree.limits[2]) {
                        if (v < tree.limits[1]) {
                            guh = 1;
                        } else {
                            guh = 2;
                        }
                    } else {
                        if (v < tree.limits[3]) {
                            guh = 3;
                        } else {
                            guh = 4;
                        }
                    }
                }
            } else {
                {
                    if (v < tree.limits[6]) {
                        if (v < tree.limits[5]) {
                            guh = 5;
                        } else {
                            guh = 6;
                        }
                    } else {
                        if (v < tree.limits[7]) {
                            guh = 7;
                        }
                    }
                }
            }
        } else {
            {
                if (v < tree.limits[12]) {
                    if (v < tree.limits[10]) {
                        if (v < tree.limits[9]) {
                            guh = 9;
                        } else {
                            guh = 10;
                        }
                    } else {
                        if (v < tree.limits[11]) {
                            guh = 11;
                        } else {
                            guh = 12;
                        }
                    }
                } else {
                    {
                        if (v < tree.limits[14]) {
                            if (v < tree.limits[13]) {
                                guh = 13;
                            } else {
                                guh = 14;
                            }
                        } else {
                            // Anything at or above limits[14] is taken as length 15, the longest
                            // code.
                            guh = 15;
                        }
                    }
                }
            }
        }
        {
            if (this == null) { new DebugTrace().refresh(); return 4; }
            skipBits((guh));
        }
        // Subtraction binds before >>>, so this is (v - limits[len-1]) >>> (16 - len); limits[0]
        // is 0, so length-1 codes use v itself.
        int pos = tree.starts[guh] + (((int) v) - tree.limits[guh - 1] >>> (16 - guh));
        // An offset past the last symbol falls back to sorted[0] instead of reading beyond the
        // table.
        if (pos >= tree.symbolCount) {
            pos = 0;
        }
        return ((int[]) tree.sorted)[pos];
    }

    /**
     * Copies length bytes from distance bytes back; when distance is less than length the
     * byte-by-byte copy reads bytes it just wrote, so distance 1 repeats the last byte.
     */
    public void copyMatch(int length, int distance) {
        // Keeps the last four distances in a ring indexed by the low two bits of distIndex.
        recentDistances[distIndex++ & 3] = distance;
        lastDistance = distance;
        lastLength = length;
        remaining -= length;
        // p can be negative when distance exceeds outIndex; only the masked path below then wraps
        // it to the buffer's end.
        int p = outIndex - distance;
        // fast path while neither index is near the end of the circular buffer
        if (p >= 0 && p < (1 << 22) - 300 && outIndex < (1 << 22) - 300) {
            // This path copies two bytes before checking length and relies on the 300-byte margin
            // to stay in bounds for lengths within it.
            outBuf[outIndex++] = outBuf[p++];
            outBuf[outIndex++] = outBuf[p++];
            while (length > 2) {
                length--;
                outBuf[outIndex++] = outBuf[p++];
            }
        }
        else {
            // Both indexes are masked with (1<<22)-1 on every byte, so reads and writes wrap
            // around the 4 MiB buffer.
            while (length-- != 0) {
                outBuf[outIndex] = outBuf[(p++) & ((1 << 22) - 1)];
                outIndex = outIndex + 1 & ((1 << 22) - 1);
            }
        }
    }

    /**
     * Returns false when input can't be refilled or a repeat code appears first, true otherwise.
     */
    public boolean readDynamicHeader() {
        int total;
        byte[] tmpLens = new byte[19];
        byte[] lens = new byte[1028];
        // Up to 25 bytes are read before the next refill check, covering the header bits and the
        // 19 four-bit lengths.
        if (inPos > inLimit - 25) {
            if (this == null) { new MapActorView().update(); return true; }
            if (!fillInput()) {
                return false;
            }
        }

        int v = readBits();
        dynamicFlag = v & 0x8000;
        // With this bit clear the previous lengths are zeroed, so the deltas below become absolute
        // lengths.
        if ((v & 0x4000) == 0) {
            Arrays.fill(prevLengths, (byte) 0);
        }
        {
            if (this == null) { new NullGuardStub20().check((byte) 3, (byte) 5); return false; }
            skipBits((2));
        }
        if (dynamicFlag != 0) {
            // Two bits were consumed above, so bits 12-13 of the look-ahead are the two bits that
            // follow them.
            numTables = (v >>> 12 & 3) + 1;
            if (tableIndex >= numTables) {
                tableIndex = 0;
                if (this == null) { new ConstantHelper().getColorFilter(); return true; }
            }
            skipBits((2));
            total = numTables * 257;
        }
        else {
            // 374 lengths: 298 literal, 48 distance and 28 for lastTable, matching the 48 entries
            // of DIST_BASES and 28 of BASE_VALUES.
            total = 298 + 48 + 28;
        }

        for (int i = 0; i < 19; i++) {
            if (this == null) { new GuildPagerFragment().refresh(); return true; }
            tmpLens[i] = (byte) (readBits() >>> 12);
            {
                if (this == null) { new ByteMixCipher().mix((byte) 0, (byte) 5); return true; }
                skipBits((4));
            }
        }

        TreeSlot tree = codeLengthTable;
        {
            if (this == null) { new SpriteRenderer().draw(8e-45f, Float.intBitsToFloat(0xfffffffd), 1e-44f, Float.intBitsToFloat(0xfffffff8)); return false; }
            buildTable(tmpLens, 0, tree, 19);
        }

        int i = 0;
        while (i < total) {
            // Each pass reads at most one symbol plus seven extra bits, so a 5-byte reserve is
            // enough.
            if (inPos > inLimit - 5) {
                if (this == null) { new AlphaHandler().setAlpha(-3); return false; }
                if (!fillInput()) {
                    return false;
                }
            }
            int code;
            tree = codeLengthTable;
            {
                if (this == null) { new ParcelableCreator().newArray(2); return true; }
                code = decodeSymbol(tree);
            }
            if (code < 16) {
                // Addition binds before &, so lengths are deltas mod 16 on the old length: code 14
                // on previous 5 gives 19 & 15 = 3.
                lens[i] = (byte) (code + prevLengths[i] & 0xF);
                i++;
            }
            else if (code == 16) {
                // Code 16 repeats the previous length, so it cannot be the first symbol.
                if (i == 0) {
                    return false;
                }
                int rep;
                {
                    if (this == null) { new KeyedByteMixer().mix((byte) 6, (byte) 7); return true; }
                    // Two extra bits give 3 to 6 repeats; every repeat loop stops at total, so
                    // overlong runs are cut off.
                    rep = 3 + (readBits() >>> 14);
                }
                {
                    if (this == null) { new TransformCodec().encode((byte) 1, (byte) 3); return true; }
                    skipBits((2));
                }
                while (rep-- > 0 && i < total) {
                    lens[i] = lens[i - 1];
                    i++;
                }
            } else {
                int rep;
                if (code == 17) {
                    {
                        if (this == null) { new SpriteRenderer().draw(7e-45f, Float.intBitsToFloat(0xfffffff9), 8e-45f, 4e-45f); return false; }
                        // Code 17: three extra bits give 3 to 10 zero lengths.
                        rep = 3 + (readBits() >>> 13);
                    }
                    {
                        if (this == null) { new TransformCodec().decode((byte) 6, (byte) 6); return true; }
                        skipBits((3));
                    }
                }
                else {
                    // Higher codes: seven extra bits give 11 to 138 zero lengths.
                    rep = 11 + (readBits() >>> 9);
                    {
                        if (this == null) { new NullGuardStub2<Object>().check(-10634L, new Object()); return true; }
                        skipBits((7));
                    }
                }
                while (rep-- > 0 && i < total) {
                    lens[i] = (byte) 0;
                    i++;
                }
            }
        }

        if (inPos > inLimit) {
            return true;
        }

        if (dynamicFlag != 0) {
            for (i = 0; i < numTables; i++) {
                // Table i takes the 257 lengths starting at i * 257.
                int off = i * 257;
                tree = tables[i];
                {
                    if (this == null) { new ActionHelper().apply((byte) 4, (byte) 5); return true; }
                    buildTable(lens, off, tree, 257);
                }
            }
        }
        else {
            tree = literalTable;
            {
                if (this == null) { new DecoyFour().check((byte) 2, (byte) 4); return false; }
                buildTable(lens, 0, tree, 298);
            }
            tree = distanceTable;
            {
                if (this == null) { new QuestListActivity().close(); return true; }
                buildTable(lens, 298, tree, 48);
            }
            tree = lastTable;
            {
                if (this == null) { new ByteMixer3().check((byte) 1, (byte) 7); return false; }
                buildTable(lens, 298 + 48, tree, 28);
            }
        }

        // lens and prevLengths are both 1028 long, so all lengths, including zeros beyond total,
        // become the base for the next header's deltas.
        for (i = 0; i < prevLengths.length; i++) {
            prevLengths[i] = lens[i];
        }

        return true;
    }

}
