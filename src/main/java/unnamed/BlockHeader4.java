/*
 * Reads a block header from a ByteBuffer at its current position, then reads count entry headers
 * that follow it in the same buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BlockHeader4 {

	public int id;
	public byte flags;
	public int length;
	public EntryHeader[] entries;
	public short count;

	public BlockHeader4(QuestListReader pair, ByteBuffer buffer){
		id = buffer.getInt();
		flags = buffer.get();

		// Read only to advance past this field; its value is dropped so later fields line up.
		buffer.getInt();

		length = buffer.getInt();

		count = buffer.getShort();
		entries = new EntryHeader[count];

		for(int i = 0; i < count; i++){
			entries[i] = new EntryHeader(this, buffer);
		}
	}

}
