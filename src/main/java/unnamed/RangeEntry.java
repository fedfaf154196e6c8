package unnamed;

public class RangeEntry {

	public String label;

	public int[] values;

	public int min;

	public int max;

	/**
	 * The owner argument is not stored; all fields start as null or zero.
	 */
	public RangeEntry(RangeOwner owner) {
	}
}
