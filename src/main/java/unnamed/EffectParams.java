/*
 * Holds seven public values, three shorts and four ints, set once by the constructor in parameter
 * order (shorts first, then ints) and left open for any caller to change.
 */
package unnamed;

public class EffectParams {
	public short shortValue1;

	public int intValue1;

	public int intValue2;

	public int intValue3;

	public int intValue4;

	public short shortValue2;

	public short shortValue3;

	public EffectParams(short paramShort1, short paramShort2, short paramShort3, int paramInt1, int paramInt2, int paramInt3,
							   int paramInt4) {
		this.shortValue1 = paramShort1;
		this.shortValue2 = paramShort2;
		this.shortValue3 = paramShort3;
		this.intValue1 = paramInt1;
		this.intValue2 = paramInt2;
		this.intValue3 = paramInt3;
		this.intValue4 = paramInt4;
	}
}
