package unnamed;

public class DecodeState {

	public int level;

	public LengthTable[] lengths;

	public ByteBuffer2[] buffers;

	public FileTable[] files;

	public PosKeyframe[] keyframes;

	public double ratio;

	public byte mode;

	/**
	 * tag, key and workspace have fixed sizes from construction. The other arrays start null.
	 */
	public byte[] tag = new byte[4];

	public int blockCount;

	public int index;

	public byte[] key = new byte[16];

	public byte[] workspace = new byte[40];

	public DecodeState() {
		super();
	}
}
