package unnamed;

/**
 * A plain field holder. This class sets and checks none of its fields.
 */
public class StackEntry {

	public short tag;
	public int offset;
	public short mode;
	public String name;
	public int index;
	public short kind;
	public short depth;
	public int start;
	public int end;
	public int line;
	public short flags;
	// a guild member record (0x154): ids, looks, class, level, exp, online and position
	public int id;
	public int key;
	public short width;
	public short height;
	public short typeCode;
	public short layer;
	public int extra;
	public int visible;
	public int amount;
	
}
