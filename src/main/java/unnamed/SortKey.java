/*
 * Orders keyed values first by the position of their type in ActionTable's order, then within one
 * type by value: byte arrays as unsigned bytes in dictionary order, and doubles and integers by
 * numeric difference.
 */
package unnamed;

public class SortKey implements Comparable {
	public Object value;
	public int type;
	public byte[] keyBytes;
	public byte[] altBytes;
	public byte[] tag;
	public int rank;
	public boolean descending;
	/** What the Lua decompiler keeps on a value: a global's name (flag set), an indexed string, the constant's kind and whether a list was stored in it. */
	public int flag;
	public byte[] rawBytes;
	public byte[] valueBytes;
	public String kind;
	public boolean marked;

	public SortKey(LuaUndumper luaundumper, Placeholder placeholder) {
	}

	@Override
	public int compareTo(Object o) {
		SortKey sortkey = (SortKey) o;
		if (type != sortkey.type) {
			int thisOrder;
			int otherOrder;
			thisOrder = ActionTable.indexOf(type);
			
			otherOrder = ActionTable.indexOf(sortkey.type);
			// Only the sign of the position difference matters to callers of compareTo.
			return thisOrder - otherOrder;
		} 
		
		switch(type) {
		// A shorter array that is a prefix of the longer one sorts first: {1} against {1,2}
		// reaches index 1 equal to its own length and returns -1.
		case 5: // '\005'
			byte bytes[] = (byte[]) value;
			byte otherBytes[] = (byte[]) sortkey.value;
			int length = bytes.length;
			int otherLength = otherBytes.length;
			if (java.util.Arrays.equals(bytes, otherBytes))
				return 0;
			for (int index = 0; index < Math.max(length, otherLength); index++) {
				if (length != otherLength) {
					if (index == length)
						return -1;
					if (index == otherLength)
						return 1;
				}
				int diff;
				// Masking with 0xff reads 0x80 as 128 rather than -128, so it sorts after 0x7F.
				diff = (bytes[index] & 0xff) - (otherBytes[index] & 0xff);
				if (diff != 0)
					return diff;
			}

			break;

		case 4: // '\004'
			Double thisValue = (Double) value;
			
			Double otherValue = (Double) sortkey.value;
			
			double d = thisValue - otherValue;
			if (d == 0.0D) {
				return 0;
			}
			if (d < 0.0D) {
				return -1;
			}
			
			// A positive difference breaks out and ends at the final return of 1.
			break;

		case 2: // '\002'
			Integer thisInt = (Integer) value;
			Integer otherInt = (Integer) sortkey.value;
			return thisInt - otherInt;
		}
		return 1;
	}
}
