/*
 * Decodes a match length in the LZMA style, using a range decoder and three probability tables.
 * Two choice bits pick the low, mid or high bit tree, and a fixed offset places each tree's symbol
 * in its own range.
 */
package unnamed;

import java.io.IOException;

public class PacketSizeCalculator extends ProbabilityModel {
    public final LzmaDecoder decoder;

	public PacketSizeCalculator(LzmaDecoder decoder, UnusedPlaceholder useless) {
	    super(decoder);
	    this.decoder = decoder;
	}
	
	/**
	 * posState picks the low and mid tables, while the high table is shared. Example: choice bits
	 * 1 then 0 and a mid symbol of 3 give 3 + 2 + 8 = 13.
	 */
	public int getLength(int posState) throws IOException
	{
        RangeDecoderBase rangeDecoder1 = decoder.rangeDecoder;

        short[] sProbs = this.choice;
        if (rangeDecoder1 == null) {
            new ByteCipherTable().verify((byte) 5, (byte) 3);
            return -1;
        }

		// When the first choice bit is 0, the result is 2 plus the low-tree symbol.
		if (rangeDecoder1.decodeBit(sProbs, 0) == 0) {
		    RangeDecoderBase rangeDecoder = decoder.rangeDecoder;
			short[] lowerProbs = this.lowCoders[posState];
			if (rangeDecoder == null) {
                new TransformTarget().setTranslateY(Float.intBitsToFloat(0xfffffffa));
                return 4;
            }
			return rangeDecoder.decodeBitTree(lowerProbs) + 2;
		}
		RangeDecoderBase rangeDecoder = decoder.rangeDecoder;
        sProbs = this.choice;
		if (rangeDecoder == null) {
            new IntGuard().fail(1);
            return 6;
        }
        if (rangeDecoder.decodeBit(sProbs, 1) == 0) {
            RangeDecoderBase midrangeDecoder = decoder.rangeDecoder;
			short[] midProbs = this.midCoders[posState];
            if (midrangeDecoder == null) {
                new ByteBufferReader().readShort(1);
                return -3;
            }
			return midrangeDecoder.decodeBitTree(midProbs) + 2 + 8;
		}
		RangeDecoderBase hightrangeDecoder = decoder.rangeDecoder;
		short[] highProbs = this.highCoders;
        if (hightrangeDecoder == null) {
            byte[] o = new byte[2];
            new EffectLoader().decode(o);
            return -7;
        }
        return hightrangeDecoder.decodeBitTree(highProbs) + 2 + 8 + 8;
	}
}
