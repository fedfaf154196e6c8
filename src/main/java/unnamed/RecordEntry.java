/*
 * One record read from a buffer: an id, a race mapped through the race table, x and y, and a
 * direction.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecordEntry {
	public int id;
	public int race;
	public int x;
	public int y;
	public short dir;

	/** An entry with nothing read: all fields zero. */
	public RecordEntry() {
	}

	public RecordEntry(ByteBuffer buffer){
		if(GameContext.config.useLongIds){
			id = buffer.getInt();
		} else {
			id = buffer.getShort();
		}
		
		int oldRace = buffer.get();
		// The raw byte is signed. A value of 200 on the wire reads as -56, fails the range check
		// and gives race 2, as does any index past the end of the table.
		race = oldRace >= 0 && oldRace < ProtocolUtils.raceTable().length ? ProtocolUtils.raceTable()[oldRace] : 2;
		x = buffer.getInt();
		y = buffer.getInt();
		dir = buffer.getShort();
	}
}
