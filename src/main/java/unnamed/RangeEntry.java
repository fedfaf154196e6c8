package unnamed;

public class RangeEntry {

	public String label;

	public int[] values;

	public int min;

	public int max;

	// A palette slot of TexturePacker: its key, its index among the slots, how many textures
	// share it, and its 256 colors.
	public String key;
	public int index;
	public int refCount;
	public int[] palette;

	/**
	 * The owner argument is not stored; all fields start as null or zero.
	 */
	public RangeEntry(RangeOwner owner) {
	}
}
