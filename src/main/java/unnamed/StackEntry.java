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
	
}
