/*
 * Holds a start, a short length and a count in public mutable fields.
 */
package unnamed;

public class PackedRange {
	public int start;
	public short length;
	public int count;

	public PackedRange(int start, short length, int count) {
		this.start = start;
		this.length = length;
		this.count = count;
	}
}
