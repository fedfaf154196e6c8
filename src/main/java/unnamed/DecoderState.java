package unnamed;

public class DecoderState {

	public byte[] buffer;
	public int length;
	public int position;
	public int remaining;
	// A homunculus or mercenary held in this state: its unit, skills, and the command it follows.
	public UnitInfo info;
	public EntryCache skills;
	public int state;
	public int targetId;
	
	public DecoderState(BaseCipher paramCrypto){
		// The buffer always starts at 33 bytes. The cipher argument is not stored.
		buffer = new byte[33];
	}
	
}
