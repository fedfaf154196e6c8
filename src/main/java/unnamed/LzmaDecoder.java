/*
 * Decodes an LZMA stream into a SlidingWindow using a range decoder and adaptive bit
 * probabilities. The constructor resets every probability to one half and clears the four recent
 * distances and the state. Each decode call first finishes any match copy pending in the window.
 * It then repeatedly decodes a literal, a new-distance match or a repeated-distance match until
 * the window position reaches its limit, and finally normalizes the range decoder. The state
 * value, the reps array and all probability tables persist between calls, so successive calls
 * continue one stream.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import java.io.IOException;
import java.util.Arrays;

public final class LzmaDecoder extends AbstractCodecState {
    /**
     * lenDecoder serves new-distance matches and repLenDecoder serves repeated-distance matches,
     * so their length statistics adapt separately.
     */
    public final PacketSizeCalculator lenDecoder;
    public final PacketSizeCalculator repLenDecoder;
    public final SlidingWindow window;
    public final RangeDecoderBase rangeDecoder;
    public final LiteralCoder literalCoder;

    /**
     * lc and lp go to the LiteralCoder, where the top lc bits of the previous byte and the
     * position bits under lpMask choose a literal subcoder; pb is handed to the superclass.
     */
    public LzmaDecoder(SlidingWindow slidingWindow, RangeDecoderBase rangeDecoder, int lc, int lp, int pb) {
        super(pb);
        this.lenDecoder = new PacketSizeCalculator(this, null);
        this.repLenDecoder = new PacketSizeCalculator(this, null);
        this.window = slidingWindow;
        this.rangeDecoder = rangeDecoder;
        this.literalCoder = new LiteralCoder(this, lc, lp);
        // All four distances at zero and state 0, meaning literal after literal, is the start
        // condition of a fresh LZMA stream.
        this.reps[0] = 0;
        this.reps[1] = 0;
        this.reps[2] = 0;
        this.reps[3] = 0;
        this.state.value = 0;

        int i;
        for (i = 0; i < this.isMatch.length; ++i) {
            // 1024 is half of LZMA's 2048-step (11-bit) probability scale, so every context starts
            // with both bit values equally likely.
            Arrays.fill(this.isMatch[i], (short) 1024);
        }

        Arrays.fill(this.isRep, (short) 1024);
        Arrays.fill(this.isRepG0, (short) 1024);
        Arrays.fill(this.isRepG1, (short) 1024);
        Arrays.fill(this.isRepG2, (short) 1024);

        for (i = 0; i < this.isRep0Long.length; ++i) {
            Arrays.fill(this.isRep0Long[i], (short) 1024);
        }

        for (i = 0; i < this.posSlot.length; ++i) {
            Arrays.fill(this.posSlot[i], (short) 1024);
        }

        for (i = 0; i < this.posDecoders.length; ++i) {
            Arrays.fill(this.posDecoders[i], (short) 1024);
        }

        Arrays.fill(this.alignDecoder, (short) 1024);
        LiteralCoder lit = this.literalCoder;

        for (int j = 0; j < lit.coders.length; ++j) {
            Arrays.fill(lit.coders[j].probs, (short) 1024);
        }

        this.lenDecoder.reset();
        this.repLenDecoder.reset();
    }

    /**
     * Fills the window from pos up to limit, so the caller sets limit before each call. The state
     * value tracks recent symbol kinds: values below 7 mean the last symbol was a literal, and
     * every branch below picks the next state from that split.
     */
    public void decode() throws IOException {
        // finish a match left over from the previous call
        SlidingWindow win = this.window;
        int pending = win.pending;
        if (pending > 0) {
            int start = win.start;
            if (win == null) {
                new MainActivity().reload();
                return;
            }
            win.copy(start, pending);
        }

        while (true) {
            SlidingWindow out = this.window;
            int pos = out.pos;
            int limit = out.limit;
            int nextState = 0;
            int len = 1;
            if (pos >= limit) {
                break;
            }
            // posState is the low position bits; for example, with posMask 3 and pos 13 it is 1,
            // selecting column 1 of the isMatch row for the current state.
            int posState = this.posMask & pos;
            RangeDecoderBase rc = this.rangeDecoder;
            short[] matchProbs = this.isMatch[this.state.value];
            if (rc == null) {
                new SceneDrawState().clone();
                return;
            }
            int isMatchBit = rc.decodeBit(matchProbs, posState);
            // Preset next states: 9 for a short rep after a literal and 7 for a new match after a
            // literal; the other branches overwrite them when the previous symbol was a match.
            int shortRepState = 9;
            int lenState = 3;
            int matchState = 7;
            if (isMatchBit == 0) {
                // literal byte; context is the previous byte and the position
                LiteralCoder lit = this.literalCoder;
                SlidingWindow litWindow = lit.decoder.window;
                int litPos = litWindow.pos;
                int prevIndex = litPos - 1;
                // At pos 0 the previous byte wraps to the end of the circular buffer, index
                // bufSize - 1.
                if (litPos <= 0) {
                    prevIndex += litWindow.bufSize;
                }
                int prevByte = litWindow.buf[prevIndex] & 0xff;
                int lc = lit.lc;
                // Worked example: lc 3, lpMask 0 and previous byte 0xA5 give 0xA5 >> 5 = 5, so
                // subcoder 5 is used.
                int coderIndex = (prevByte >> 8 - lc) + ((litPos & lit.lpMask) << lc);
                LiteralSubcoder sub = lit.coders[coderIndex];
                LzmaDecoder owner = sub.owner.decoder;
                int symbol = 1;
                // After a literal, a plain bit tree is decoded: symbol starts at 1 and gains one
                // bit per step until it exceeds 255, so it ends as 256 plus the byte.
                if (owner.state.value < 7) {
                    do {
                        int shifted = symbol << 1;
                        RangeDecoderBase subRc = sub.owner.decoder.rangeDecoder;
                        short[] probs = sub.probs;
                        if (subRc == null) {
                            Object second = new Object();
                            Object first = new Object();
                            new PairSink().accept(first, second);
                            return;
                        }
                        symbol = subRc.decodeBit(probs, symbol) | shifted;
                    } while (symbol < 256);
                } else {
                    // literal right after a match: the byte at rep0 is used as extra context
                    SlidingWindow matchWindow = owner.window;
                    int rep0 = owner.reps[0];
                    int matchPos = matchWindow.pos;
                    // rep0 stores the distance minus one, so the match byte is rep0 + 1 bytes
                    // back, wrapped by bufSize when that reaches before the buffer start.
                    int matchIndex = matchPos - rep0 - 1;
                    if (rep0 >= matchPos) {
                        matchIndex += matchWindow.bufSize;
                    }
                    int matchByte = matchWindow.buf[matchIndex] & 0xff;
                    int offset = 256;
                    symbol = 1;
                    do {
                        // Each step moves the next match-byte bit into the 256 position, from the
                        // top bit of the byte downwards.
                        matchByte <<= 1;
                        int matchBit = matchByte & offset;
                        RangeDecoderBase subRc = sub.owner.decoder.rangeDecoder;
                        short[] probs = sub.probs;
                        // While offset is 256 the index is 256 + matchBit + symbol, giving
                        // separate tables for match bit 0 and match bit 1; after a mismatch offset
                        // and matchBit are 0 and the index is just symbol.
                        int probIndex = offset + matchBit + symbol;
                        if (subRc == null) {
                            new ByteFlags().set((byte) 7, (byte) 1);
                            return;
                        }
                        int decoded = subRc.decodeBit(probs, probIndex);
                        symbol = symbol << 1 | decoded;
                        // offset survives only while the decoded bit equals the match bit: decoded
                        // 1 with match bit 256 gives offset & 256, keeping 256, and decoded 0 with
                        // match bit 256 gives offset & ~256, clearing it.
                        offset &= ~matchBit ^ 0 - decoded;
                    } while (symbol < 256);
                }
                LzmaDecoder target = sub.owner.decoder;
                SlidingWindow dest = target.window;
                byte[] buf = dest.buf;
                int writePos = dest.pos;
                int nextPos = writePos + 1;
                dest.pos = nextPos;
                // The byte cast keeps the low 8 bits, dropping the marker bit that made symbol
                // reach 256.
                buf[writePos] = (byte) symbol;
                if (dest.full < nextPos) {
                    dest.full = nextPos;
                }
                IntRecord litState = target.state;
                int current = litState.value;
                // Literal state update: 0 to 3 become 0, 4 to 9 drop by 3, and 10 and 11 drop by
                // 6; for example, 7 becomes 4 and 11 becomes 5.
                if (current > 3) {
                    nextState = current <= 9 ? current - 3 : current - 6;
                }
                litState.value = nextState;
                continue;
            }
            RangeDecoderBase repRc = this.rangeDecoder;
            short[] repProbs = this.isRep;
            int repIndex = this.state.value;
            if (repRc == null) {
                new RecordCreator().newArray(-6);
                return;
            }
            if (repRc.decodeBit(repProbs, repIndex) == 0) {
                // simple match with a new distance
                IntRecord matchStateHolder = this.state;
                // A new match moves to state 7 after a literal and to 10 after a match.
                if (matchStateHolder.value >= 7) {
                    matchState = 10;
                }
                matchStateHolder.value = matchState;
                int[] reps = this.reps;
                // The distance history shifts down one place, the oldest entry is dropped, and
                // reps[0] is rewritten with the new distance below.
                reps[3] = reps[2];
                reps[2] = reps[1];
                reps[1] = reps[0];
                PacketSizeCalculator lengths = this.lenDecoder;
                if (lengths == null) {
                    new SampleMixer().mix();
                    return;
                }
                len = lengths.getLength(posState);
                RangeDecoderBase slotRc = this.rangeDecoder;
                short[][] slots = this.posSlot;
                // Lengths 2 to 5 pick posSlot rows 0 to 3, and all longer lengths share row 3.
                if (len < 6) {
                    lenState = len - 2;
                }
                short[] slotProbs = slots[lenState];
                if (slotRc == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks().onActivityPostResumed(activity);
                    return;
                }
                int slot = slotRc.decodeBitTree(slotProbs);
                // Slots 0 to 3 are the stored distance itself.
                if (slot < 4) {
                    this.reps[0] = slot;
                } else {
                    // Larger slots give a two-bit prefix, 2 or 3, shifted left by (slot >> 1) - 1
                    // bits; for example, slot 9 gives bits 3 and base (1 | 2) << 3 = 24.
                    int bits = (slot >> 1) - 1;
                    int[] distReps = this.reps;
                    distReps[0] = (slot & 1 | 2) << bits;
                    // Slots 4 to 13 take their low bits from a reversed bit tree in
                    // posDecoders[slot - 4].
                    if (slot < 14) {
                        int base = distReps[0];
                        RangeDecoderBase specialRc = this.rangeDecoder;
                        short[][] special = this.posDecoders;
                        slot -= 4;
                        short[] specialProbs = special[slot];
                        if (specialRc == null) {
                            new Flusher().flush();
                            return;
                        }
                        distReps[0] = specialRc.reverseBitTree(specialProbs) | base;
                    } else {
                        int base = distReps[0];
                        RangeDecoderBase directRc = this.rangeDecoder;
                        // Slots 14 and up read bits - 4 direct bits and then 4 aligned bits; for
                        // example, slot 14 has bits 6, so 2 direct bits.
                        bits -= 4;
                        int direct = 0;
                        if (directRc == null) {
                            new ComponentActivity()._̭̿̐();
                            return;
                        }
                        // direct bits with fixed probability one half
                        do {
                            directRc.normalize();
                            int range = directRc.range >>> 1;
                            directRc.range = range;
                            int code = directRc.code;
                            // borrow is the sign bit of code - range, which is 1 when code is
                            // below range; code drops by range only when borrow is 0, because
                            // range & (borrow - 1) is range or 0, and the emitted bit is 1 -
                            // borrow.
                            int borrow = code - range >>> 31;
                            directRc.code = code - (range & borrow - 1);
                            direct = direct << 1 | 1 - borrow;
                        } while (--bits != 0);
                        // Direct bits sit above the 4 aligned bits, hence the shift by 4 before
                        // combining with the base.
                        distReps[0] = direct << 4 | base;
                        int[] alignReps = this.reps;
                        int value = alignReps[0];
                        RangeDecoderBase alignRc = this.rangeDecoder;
                        short[] align = this.alignDecoder;
                        if (alignRc == null) {
                            new Reporter().report();
                            return;
                        }
                        alignReps[0] = value | alignRc.reverseBitTree(align);
                    }
                }
            } else {
                // match that reuses one of the last four distances
                RangeDecoderBase g0Rc = this.rangeDecoder;
                short[] g0Probs = this.isRepG0;
                int g0Index = this.state.value;
                if (g0Rc == null) {
                    new EntryCreator().newArray(-2);
                    return;
                }
                // A 0 here selects rep0; the isRep0Long bit then chooses between a one-byte short
                // rep and a longer rep0 match, and both leave reps unchanged.
                int g0Bit = g0Rc.decodeBit(g0Probs, g0Index);
                int repState = 11;
                repMatch: {
                    if (g0Bit == 0) {
                        RangeDecoderBase longRc = this.rangeDecoder;
                        short[] longProbs = this.isRep0Long[this.state.value];
                        if (longRc == null) {
                            byte[] bs = new byte[0];
                            new ByteSink().write(bs);
                            return;
                        }
                        if (longRc.decodeBit(longProbs, posState) == 0) {
                            // short rep: a single byte at rep0
                            IntRecord shortState = this.state;
                            // A short rep moves to state 9 after a literal and to 11 otherwise;
                            // len stays at its preset 1, so the length decode is skipped and a
                            // single byte is copied using rep0.
                            if (shortState.value >= 7) {
                                shortRepState = 11;
                            }
                            shortState.value = shortRepState;
                            break repMatch;
                        }
                    } else {
                        RangeDecoderBase g1Rc = this.rangeDecoder;
                        short[] g1Probs = this.isRepG1;
                        int g1Index = this.state.value;
                        if (g1Rc == null) {
                            float[] fs = new float[3];
                            new VectorMath().normalize(fs);
                            return;
                        }
                        int dist;
                        // The chosen rep1, rep2 or rep3 moves to the front and the entries ahead
                        // of it shift down; for example, choosing rep2 leaves the order rep2,
                        // rep0, rep1, rep3.
                        if (g1Rc.decodeBit(g1Probs, g1Index) == 0) {
                            dist = this.reps[1];
                        } else {
                            RangeDecoderBase g2Rc = this.rangeDecoder;
                            short[] g2Probs = this.isRepG2;
                            int g2Index = this.state.value;
                            if (g2Rc == null) {
                                new BytePair().set((byte) 1, (byte) 7);
                                return;
                            }
                            if (g2Rc.decodeBit(g2Probs, g2Index) == 0) {
                                dist = this.reps[2];
                            } else {
                                int[] reps = this.reps;
                                dist = reps[3];
                                reps[3] = reps[2];
                            }
                            int[] reps = this.reps;
                            reps[2] = reps[1];
                        }
                        int[] reps = this.reps;
                        reps[1] = reps[0];
                        reps[0] = dist;
                    }
                    IntRecord longState = this.state;
                    // A long rep match moves to state 8 after a literal and to 11 after a match.
                    if (longState.value < 7) {
                        repState = 8;
                    }
                    longState.value = repState;
                    PacketSizeCalculator repLengths = this.repLenDecoder;
                    if (repLengths == null) {
                        new Resizer().resize(6);
                        return;
                    }
                    len = repLengths.getLength(posState);
                }
            }
            SlidingWindow copyWindow = this.window;
            int rep0 = this.reps[0];
            if (copyWindow == null) {
                new Closer().shutdown();
                return;
            }
            // Every match path ends here, copying len bytes using rep0.
            copyWindow.copy(rep0, len);
        }
        RangeDecoderBase rc = this.rangeDecoder;
        if (rc == null) {
            new ByteRange().set((byte) 0, (byte) 1);
            return;
        }
        // The range decoder is normalized once more after the window reaches its limit.
        rc.normalize();
    }
}
