/*
 * Holds decoding state: counts, version bytes, arrays of meshes, textures, objects and position
 * keyframes, and fixed-size byte buffers allocated up front.
 */
package unnamed;

public class DecodeState {

	public int objectCount;

	public LengthTable[] meshes;

	public ByteBuffer2[] textures;

	public FileTable[] objects;

	public PosKeyframe[] posFrames;

	public double version;

	public byte major;

	public byte[] header = new byte[4];

	public int frameCount;

	public int textureCount;

	public byte[] reserved = new byte[16];

	public byte[] rootNameBytes = new byte[40];

	public DecodeState() {
		super();
	}
}
