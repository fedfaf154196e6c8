package unnamed;

/**
 * A companion (homunculus or mercenary) and its status, or the state a decoder steps through.
 */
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
	/** Set while a command on this unit (dismissing it) waits for the server. */
	public boolean waiting;
	// Its status, the unit it stands for on the map, and what the status window shows.
	public HeroStatus hero;
	public HeroStatus stats;
	public UnitInfo header;
	public int stage;
	public int str;
	public int agi;
	public int vit;
	public int intel;
	public int dex;
	public int luk;
	public int spirit;
	public int mind;
	public int skill;
	public int fatigue;
	public int timestamp;
	// Used as a decoder's state: the value and the position and accumulator it works with.
	public int value;
	public int pos;
	public int acc;
	public int limit;
	
	public DecoderState(BaseCipher paramCrypto){
		// The buffer always starts at 33 bytes. The cipher argument is not stored.
		buffer = new byte[33];
	}
	
}
