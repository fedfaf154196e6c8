package unnamed;

public class DecoderState {

	public byte[] buffer;
	public int length;
	public int position;
	public int remaining;
	
	public DecoderState(BaseCipher paramCrypto){
		// The buffer always starts at 33 bytes. The cipher argument is not stored.
		buffer = new byte[33];
	}
	
}
