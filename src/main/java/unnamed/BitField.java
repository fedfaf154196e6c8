package unnamed;

//
// Holds a bit offset and a mask for a field of the given width.
//

public abstract class BitField {

	public BitField(AbstractCodecState state, int offset, int size){
		// The mask is size low bits set, for example size 3 gives 7, valid for sizes 0..31; state
		// is not used.
		this.mask = (1 << size) - 1;
		this.shift = offset;
	}
	
	final public int mask;
	final public int shift;
}
